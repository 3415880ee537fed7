// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    List<BukkitRunnable> tasks;
    long wait, period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        (tasks = plugin.getServer().tasks).add(this);
        wait = delay;
        this.period = period;
    }

    public void tick() {
        // With a delay or period of 0 the task stops running; Bukkit runs it the next tick.
        if (--wait == 0) {
            wait = period;
            run();
        }
    }

    public void cancel() { tasks.remove(this); }
}
