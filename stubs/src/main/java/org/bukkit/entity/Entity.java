// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.metadata.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Entity implements Metadatable {
    final EntityType type;
    final World world;
    final Set<String> metadata = new HashSet<>();
    public double x, y, z;
    public String customName;

    public Entity(EntityType type, World world) {
        this.type = type;
        this.world = world;
        world.entities.add(this);
    }

    public EntityType getType() { return type; }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(x, y, z); }
    public String getCustomName() { return customName; }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return world.entities.stream().filter(e -> e != this && Math.abs(e.x - this.x) <= x && Math.abs(e.y - this.y) <= y
                && Math.abs(e.z - this.z) <= z).toList();
    }

    /**
     * Keeps only the key: the value is dropped, and removeMetadata drops the key whichever plugin
     * set it, unlike Bukkit, which keeps a value per plugin.
     */
    public void setMetadata(String key, FixedMetadataValue value) { metadata.add(key); }
    public boolean hasMetadata(String key) { return metadata.contains(key); }
    public void removeMetadata(String key, JavaPlugin plugin) { metadata.remove(key); }
}
