// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    Server server;
    Path configFile;
    FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        configFile = dataFolder.toPath().resolve("config.yml");
    }

    public Server getServer() { return server; }
    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    /**
     * Null until reloadConfig runs; Bukkit loads the config on first call.
     */
    public FileConfiguration getConfig() { return config; }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile))
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        try {
            // Merges no defaults from the jar's config.yml, unlike Bukkit.
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
