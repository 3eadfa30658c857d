// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
    private final Server world;
    private final double x, y, z;

    public Location(Server world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    /**
     * Gives the Server, unlike Bukkit's Chunk.
     */
    public Server getChunk() { return world; }

    public double distance(Location o) {
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }
}
