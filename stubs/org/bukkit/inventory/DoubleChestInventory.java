// Stand-in for Bukkit's DoubleChestInventory (the stand-in makes none).
package org.bukkit.inventory;

public interface DoubleChestInventory {
    Inventory getLeftSide();
    Inventory getRightSide();
}
