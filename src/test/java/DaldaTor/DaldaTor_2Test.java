/*
 * Runs the plugin named in plugin.yml against the stub server: each test builds blocks around a
 * plate at 0,0,0, drops items on it, fires an interaction event and ticks until the plugin's tasks
 * end, then checks where the items went.
 */
package DaldaTor;

import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class DaldaTor_2Test {

    private final Server server = new Server();
    private final Block plate = server.getBlockAt(0, 0, 0);

    public DaldaTor_2Test() throws Exception {
        server.loadPlugin();
    }

    private Inventory chest(BlockFace face) {
        plate.getRelative(face).setType(Material.CHEST);
        return ((Chest) plate.getRelative(face).getState()).getInventory();
    }

    private void drop(Material type, int amount) {
        server.dropItem(plate.getLocation(), new ItemStack(type, amount));
    }

    /**
     * tick() returns true while any task is still scheduled, so the loop ends once every task has
     * been cancelled; the assertion fails if the eleventh call still returns true.
     */
    private void fire() throws Exception {
        server.callEvent(new EntityInteractEvent(plate));
        for (int ticks = 0; server.tick(); ticks++) {
            assertTrue("the task never stops", ticks < 10);
        }
    }

    @Test
    public void movesItemsOnAPlateIntoTheChestBesideItStacked() throws Exception {
        plate.setType(Material.STONE_PLATE);
        Inventory chest = chest(BlockFace.SOUTH);
        drop(Material.DIAMOND, 3);
        drop(Material.EGG, 16);
        drop(Material.DIAMOND, 5);
        server.callEvent(new EntityInteractEvent(plate));
        fire();
        assertEquals(8, chest.getContents()[0].getAmount());
        assertEquals(Material.EGG, chest.getContents()[1].getType());
        assertEquals(0, server.getEntities().length);
    }

    @Test
    public void passesItemsOnToTheNextChestClockwiseOnlyFromAPlate() throws Exception {
        Inventory north = chest(BlockFace.NORTH);
        // 27 stacks of 64 fill every slot, because a full stone stack can't merge with another.
        for (int i = 0; i < 27; i++) {
            north.addItem(new ItemStack(Material.STONE, 64));
        }
        Inventory east = chest(BlockFace.EAST);
        drop(Material.DIAMOND, 1);
        // The block is still AIR here; only after it becomes a wooden plate is the diamond
        // expected in the east chest.
        fire();
        assertNull(east.getContents()[0]);
        plate.setType(Material.WOOD_PLATE);
        fire();
        assertEquals(Material.DIAMOND, east.getContents()[0].getType());
    }
}
