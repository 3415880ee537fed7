// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    /**
     * Reads top-level keys only; Bukkit resolves dotted paths into nested sections.
     */
    public boolean getBoolean(String path, boolean def) { return values.get(path) instanceof Boolean b ? b : def; }
}
