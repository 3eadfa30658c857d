// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, STONE, CHEST, WOOD_PLATE, STONE_PLATE, DIAMOND, EGG(16);

    private final int maxStackSize;

    Material() { this(64); }
    Material(int maxStackSize) { this.maxStackSize = maxStackSize; }

    public int getId() { return ordinal(); }
    public int getMaxStackSize() { return maxStackSize; }
}
