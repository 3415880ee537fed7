// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.World;

public class LivingEntity extends Entity {
    double health = 20;

    public LivingEntity(EntityType type, World world) { super(type, world); }
    public double getHealth() { return health; }
    /**
     * Accepts any value; Bukkit throws unless it lies between 0 and the maximum health.
     */
    public void setHealth(double health) { this.health = health; }
    public void damage(double amount) { health = Math.max(0, health - amount); }
}
