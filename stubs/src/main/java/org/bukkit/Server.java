// Bukkit API stand-in: the server.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    public final List<BukkitRunnable> tasks = new ArrayList<>();

    /**
     * Each new Server replaces the static one, whereas Bukkit.setServer throws once a server is
     * set.
     */
    public Server() { Bukkit.server = this; }
    public PluginManager getPluginManager() { return pluginManager; }

    public void enable(JavaPlugin plugin, File dataFolder) {
        dataFolder.mkdirs();
        plugin.init(this, dataFolder);
        plugin.onEnable();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            new ArrayList<>(tasks).forEach(BukkitRunnable::tick);
    }

    public EntityDamageEvent damage(Entity damager, LivingEntity target, EntityDamageEvent.DamageCause cause, double damage) {
        EntityDamageEvent e = damager == null ? new EntityDamageEvent(target, cause, damage)
                : new EntityDamageByEntityEvent(damager, target, cause, damage);
        pluginManager.callEvent(e);
        if (!e.isCancelled())
            target.damage(e.getFinalDamage());
        return e;
    }
}
