// Stand-in for Bukkit 1.12's scheduler, not the real one: repeating tasks that run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private static class Task {
        final int id;
        final JavaPlugin plugin;
        final Runnable runnable;
        final long period;
        long next;

        Task(int id, JavaPlugin plugin, Runnable runnable, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private int lastId;

    /** Delay and period are in ticks; the task first runs on the tick the delay ends. */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        if (!Bukkit.getServer().getPluginManager().isPluginEnabled(plugin)) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        tasks.add(new Task(++lastId, plugin, task, tick + Math.max(delay, 1), Math.max(period, 1)));
        return lastId;
    }

    public void cancelTasks(JavaPlugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /** One server tick: runs each task that is due. */
    public void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= tick && tasks.contains(task)) {
                task.next += task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    Bukkit.getServer().print("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + e);
                }
            }
        }
    }
}
