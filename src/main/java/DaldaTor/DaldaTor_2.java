/*
 * Turns a wooden or stone pressure plate next to a chest into an item collector. When an entity
 * triggers a plate, onEntityInteract picks the first adjacent chest, checking north, east, south
 * and west in that order. collectEntitiesTask then starts a repeating ScheduledTask that moves
 * dropped items lying within 1.5 blocks of the plate into that chest. plateTasks keeps one task
 * per plate block, so a fresh trigger cancels the earlier task. A task ends when no dropped items
 * remain near the plate or its block stops being a chest; when the chest is full, it hands over to
 * the next side clockwise.
 */
package DaldaTor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.inventory.DoubleChestInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class DaldaTor_2 extends JavaPlugin implements Listener {

	public static List<Integer> cancelTaskQueue = new ArrayList<Integer>();
	/**
	 * Keyed by plate block; the put in collectEntitiesTask returns the task it replaces so that
	 * task can be cancelled.
	 */
	private Map<Block, ScheduledTask> plateTasks = new HashMap<Block, ScheduledTask>();

    public void onEnable(){
        getServer().getPluginManager().registerEvents(this, this);
    }
    public void onDisable(){

    }
    @EventHandler
    public void onEntityInteract(EntityInteractEvent event) {
	
    	Block plate_bl = event.getBlock();
		
		// Sides are tried in a fixed order, so with chests both north and west of the plate only
		// the north one is used at first.
		if (plate_bl.getTypeId() == Material.WOOD_PLATE.getId() || plate_bl.getTypeId() == Material.STONE_PLATE.getId()) {
			if (plate_bl.getRelative(BlockFace.NORTH).getTypeId() == Material.CHEST.getId()) { 
		    	Block chest_bl = plate_bl.getRelative(BlockFace.NORTH);
				collectEntitiesTask(plate_bl, chest_bl, BlockFace.NORTH);
		    }
			else if (plate_bl.getRelative(BlockFace.EAST).getTypeId() == Material.CHEST.getId()) { 
		    	Block chest_bl = plate_bl.getRelative(BlockFace.EAST);
				collectEntitiesTask(plate_bl, chest_bl, BlockFace.EAST);
		    }
			else if (plate_bl.getRelative(BlockFace.SOUTH).getTypeId() == Material.CHEST.getId()) { 
		    	Block chest_bl = plate_bl.getRelative(BlockFace.SOUTH);
				collectEntitiesTask(plate_bl, chest_bl, BlockFace.SOUTH);
		    }
			else if (plate_bl.getRelative(BlockFace.WEST).getTypeId() == Material.CHEST.getId()) { 
		    	Block chest_bl = plate_bl.getRelative(BlockFace.WEST);
				collectEntitiesTask(plate_bl, chest_bl, BlockFace.WEST);
		    }
        }
    }
    
    private void collectEntitiesTask(final Block plate_bl, final Block chest_bl, final BlockFace direction) {
    	
    	// The clockwise hand-over passes a neighbour block without checking it; if that block is
    	// not a chest, no task is scheduled, the calling task still cancels itself, and collection
    	// stops.
    	if (chest_bl.getTypeId() != Material.CHEST.getId()) {
    		return;
    	}
    
    	ScheduledTask task = new ScheduledTask(this) {
			
    		public void run() {
    			
    			// Each run first looks for any dropped item near the plate and cancels once none
    			// is left, so the task stops by itself after the plate is cleared.
    			if (areEntitiesNearby(plate_bl.getLocation())) {
    				// Only entities in the plate's own chunk are examined, both here and in
    				// areEntitiesNearby.
    				for (Entity entity : plate_bl.getLocation().getChunk().getEntities()) {
    					
    					if (entity.getLocation().distance(plate_bl.getLocation()) < 1.5) {
    						
    						if (entity instanceof Item) {
    							
    							Item item = (Item) entity;
    							
    							// The chest may have been broken or replaced since the task
    							// started.
    							if (!(chest_bl.getState() instanceof Chest)) {
    								cancel();
    								return;
    							}
    							
    							Chest chest = (Chest)chest_bl.getState();
    							
    							if (inventoryHasEmptySlot(chest.getInventory()) || (isPlaceForItem(chest.getInventory(), item.getItemStack()))) {
    								chest.getInventory().addItem(item.getItemStack());
    								entity.remove();
    							} else {
    								// The chest has no room, so the task hands over clockwise:
    								// north to east to south to west and back to north. The new
    								// task replaces this one in plateTasks, which cancels it, and
    								// return stops the loop over the remaining entities.
    								if (direction == BlockFace.NORTH) {
    									collectEntitiesTask(plate_bl, plate_bl.getRelative(BlockFace.EAST), BlockFace.EAST);
    									cancel();
    									return;
    								}
    								else if (direction == BlockFace.EAST) {
    									collectEntitiesTask(plate_bl, plate_bl.getRelative(BlockFace.SOUTH), BlockFace.SOUTH);
    									cancel();
    									return;
    								}
    								else if (direction == BlockFace.SOUTH) {
    									collectEntitiesTask(plate_bl, plate_bl.getRelative(BlockFace.WEST), BlockFace.WEST);
    									cancel();
    									return;
    								}
    								else if (direction == BlockFace.WEST) {
    									collectEntitiesTask(plate_bl, plate_bl.getRelative(BlockFace.NORTH), BlockFace.NORTH);
    									cancel();
    									return;
    								}
    							}
    						}
    					}
    				}
    			} else {
    				cancel();
    			}
    		}
		};

	    // Registering before scheduling means a repeated trigger on the same plate cancels the
	    // previous task instead of running two collectors at once.
	    ScheduledTask old = plateTasks.put(plate_bl, task);
	    if (old != null) old.cancel();
	    task.scheduleSyncRepeating(0, 10);
    }

    @SuppressWarnings("deprecation")
	private Boolean areEntitiesNearby(Location plate_loc) {
    	  for (Entity entity : plate_loc.getChunk().getEntities()) {
    		  if (entity.getLocation().distance(plate_loc) < 1.5) {
    			  if (entity instanceof Item) {
    				  return true;
    			  }
    		  }
    	  }
    	  return false;
    }
    
    /**
     * A null slot counts as empty; for a double chest both halves are scanned.
     */
    private boolean inventoryHasEmptySlot(Inventory inv) {
        if(inv instanceof DoubleChestInventory) {
            DoubleChestInventory doubleinv = (DoubleChestInventory)inv;
            for(ItemStack stack : doubleinv.getLeftSide().getContents()) {
                if(stack == null) return true;
            }
            for(ItemStack stack : doubleinv.getRightSide().getContents()) {
                if(stack == null) return true;
            }
            return false;
        } else {
            for(ItemStack stack : inv.getContents())
                if(stack == null)
                    return true;
        }
        return false;
    }
    
    /**
     * Returns true at the first empty slot, or at the first stack of the same item that can take
     * the whole dropped stack; splitting the stack across several partial slots is not considered.
     */
    private boolean isPlaceForItem(Inventory inv, ItemStack item) {
        if(inv instanceof DoubleChestInventory) {
        	
            DoubleChestInventory doubleinv = (DoubleChestInventory)inv;
            
            for(ItemStack stack : doubleinv.getLeftSide().getContents()) {
            	if(stack == null) return true;
            	
            	// A matching stack must share both the type id and the data value.
            	if (stack.getTypeId() == item.getTypeId() && stack.getData().equals(item.getData())) {
                	// Room exists when the combined amount is at most the maximum stack size: with
                	// a maximum of 64, a stack of 60 plus 4 gives 64 < 65 and fits, while 60 plus
                	// 5 gives 65 and does not.
                	if ((stack.getAmount() + item.getAmount() < item.getType().getMaxStackSize() + 1)) {
                		return true;
                	}	
            	}
            }
            
            for (ItemStack stack : doubleinv.getRightSide().getContents()) {
            	if(stack == null) return true;
            	
            	if (stack.getTypeId() == item.getTypeId() && stack.getData().equals(item.getData())) {
                	if ((stack.getAmount() + item.getAmount() < item.getType().getMaxStackSize() + 1)) {
                		return true;
                	}	
            	}
            }
            return false;
        } else {
            for(ItemStack stack : inv.getContents()) {
            	if(stack == null) return true;
            	
            	if (stack.getTypeId() == item.getTypeId() && stack.getData().equals(item.getData())) {
                	if ((stack.getAmount() + item.getAmount() < item.getType().getMaxStackSize() + 1)) {
                		return true;
                	}	
            	}
            }
        }
        return false;
    }
}
