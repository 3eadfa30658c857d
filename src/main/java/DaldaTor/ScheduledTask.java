/*
 * Base for repeating jobs: subclasses supply run(), scheduleSyncRepeating registers them with the
 * server scheduler and keeps the id that cancel() later passes back.
 */
package DaldaTor;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class ScheduledTask implements Runnable {

    private final JavaPlugin plugin;
    private int taskId;

    public ScheduledTask(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void scheduleSyncRepeating(long delay, long period) {
        taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
    }

    public void cancel() {
        plugin.getServer().getScheduler().cancelTask(taskId);
    }
}
