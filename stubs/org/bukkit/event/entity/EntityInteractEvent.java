// Stand-in for Bukkit's EntityInteractEvent.
package org.bukkit.event.entity;

import org.bukkit.block.Block;

public class EntityInteractEvent {
    private final Block block;

    /**
     * No entity here; Bukkit's event also carries the interacting Entity.
     */
    public EntityInteractEvent(Block block) { this.block = block; }

    public Block getBlock() { return block; }
}
