// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.World;

/**
 * A class here; in Bukkit, Animals is an interface.
 */
public class Animals extends LivingEntity {
    public Animals(EntityType type, World world) { super(type, world); }
}
