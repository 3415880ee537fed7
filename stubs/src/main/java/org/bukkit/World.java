// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    /**
     * Only records the sound, and ignores location, volume and pitch.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
}
