// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, STONE, CHEST, WOOD_PLATE, STONE_PLATE, DIAMOND, EGG;

    public int getId() { return ordinal(); }
    /**
     * Always 64 here; Bukkit gives 16 for EGG.
     */
    public int getMaxStackSize() { return 64; }
}
