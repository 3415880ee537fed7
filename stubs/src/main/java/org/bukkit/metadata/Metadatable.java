// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public interface Metadatable {
    /**
     * Bukkit accepts any MetadataValue, not only FixedMetadataValue.
     */
    void setMetadata(String key, FixedMetadataValue value);
    boolean hasMetadata(String key);
    void removeMetadata(String key, JavaPlugin plugin);
}
