// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
    /**
     * Stores nothing; Bukkit keeps the value and its plugin.
     */
    public FixedMetadataValue(JavaPlugin plugin, Object value) {}
}
