// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.World;

public class Tameable extends Animals {
    public Player owner;

    public Tameable(EntityType type, World world) { super(type, world); }
    /**
     * Derived from owner here; Bukkit keeps tamed state separately.
     */
    public boolean isTamed() { return owner != null; }
    public Player getOwner() { return owner; }
}
