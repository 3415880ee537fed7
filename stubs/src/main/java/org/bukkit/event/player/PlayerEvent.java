// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
    /**
     * Drops the player; Bukkit keeps it for getPlayer.
     */
    public PlayerEvent(Player player) {}
}
