// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
    final String name;
    public boolean op, sneaking;
    public final List<String> messages = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public Player(World world, String name) {
        super(EntityType.PLAYER, world);
        this.name = name;
    }

    public String getName() { return name; }
    public boolean isOp() { return op; }
    public boolean isSneaking() { return sneaking; }
    public void sendMessage(String message) { messages.add(message); }
    /**
     * Records one entry per call; location and count are ignored.
     */
    public void spawnParticle(Particle particle, Location location, int count) { particles.add(particle); }
}
