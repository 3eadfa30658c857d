// Stand-in for the Minecraft server: plugin manager, scheduler and a world of one chunk.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final List<Entity> entities = new ArrayList<Entity>();
    public final List<Entity> removed = new ArrayList<Entity>();
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<Integer, Runnable> tasks = new HashMap<Integer, Runnable>();
    private int lastTaskId;

    public void loadPlugin() throws Exception {
        Scanner yml = new Scanner(Server.class.getResourceAsStream("/plugin.yml"));
        yml.findWithinHorizon("(?m)^main:\\s*(\\S+)", 0);
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.match().group(1)).newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    /**
     * The plugin manager and scheduler are the Server itself here.
     */
    public Server getPluginManager() { return this; }
    public Server getScheduler() { return this; }
    public Entity[] getEntities() { return entities.toArray(new Entity[0]); }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        if (!blocks.containsKey(key)) {
            blocks.put(key, new Block(this, x, y, z));
        }
        return blocks.get(key);
    }

    public void dropItem(Location location, ItemStack stack) {
        entities.add(new Item(location, stack));
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(EntityInteractEvent event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /**
     * Delay and period are ignored: every task runs once per tick(), unlike Bukkit, which waits
     * delay ticks and then repeats every period.
     */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastTaskId, task);
        return lastTaskId;
    }

    public void cancelTask(int taskId) { tasks.remove(taskId); }

    public boolean tick() {
        for (Runnable task : new ArrayList<Runnable>(tasks.values())) {
            task.run();
        }
        entities.removeAll(removed);
        return !tasks.isEmpty();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin();
        Block plate = server.getBlockAt(0, 0, 0);
        plate.setType(Material.WOOD_PLATE);
        Block chest = plate.getRelative(BlockFace.NORTH);
        chest.setType(Material.CHEST);
        for (String arg : args) {
            String[] part = arg.split(":");
            server.dropItem(plate.getLocation(), new ItemStack(Material.valueOf(part[0]), Integer.parseInt(part[1])));
        }
        server.callEvent(new EntityInteractEvent(plate));
        while (server.tick()) {
        }
        for (ItemStack stack : ((Chest) chest.getState()).getInventory().getContents()) {
            if (stack != null) {
                System.out.println(stack.getType() + " x" + stack.getAmount());
            }
        }
    }
}
