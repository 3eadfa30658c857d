package DaldaTor;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class ScheduledTask implements Runnable {

    private final JavaPlugin plugin;
    private int taskId;

    public ScheduledTask(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void scheduleAsyncRepeating(long delay, long period) {
        taskId = plugin.getServer().getScheduler().scheduleAsyncRepeatingTask(plugin, this, delay, period);
    }

    public void cancel() {
        plugin.getServer().getScheduler().cancelTask(taskId);
    }
}
