// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    int amount;

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

    public Material getType() { return type; }
    public int getTypeId() { return type.getId(); }
    public int getAmount() { return amount; }
    /**
     * Gives the Material; Bukkit returns a MaterialData.
     */
    public Material getData() { return type; }
}
