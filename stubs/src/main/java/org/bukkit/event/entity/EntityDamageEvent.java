// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.*;

public class EntityDamageEvent extends Event {
    final Entity entity;
    final DamageCause cause;
    double damage;
    boolean cancelled;

    public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
        this.entity = entity;
        this.cause = cause;
        this.damage = damage;
    }

    public Entity getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
    /**
     * Returns the raw damage; Bukkit applies armor and other modifiers.
     */
    public double getFinalDamage() { return damage; }
    public void setDamage(double damage) { this.damage = damage; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    public HandlerList getHandlers() { return new HandlerList(); }

    public enum DamageCause { ENTITY_ATTACK, PROJECTILE, FALL }
}
