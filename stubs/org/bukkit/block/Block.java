// Stand-in for Bukkit's Block: a CHEST block holds a chest.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;

public class Block {
    private final Server world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private Chest chest;

    public Block(Server world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public void setType(Material type) {
        this.type = type;
        chest = type == Material.CHEST ? new Chest() : null;
    }

    public int getTypeId() { return type.getId(); }
    /**
     * Gives null for non-chest blocks; Bukkit returns a BlockState for any block.
     */
    public Object getState() { return chest; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.modX, y, z + face.modZ); }
}
