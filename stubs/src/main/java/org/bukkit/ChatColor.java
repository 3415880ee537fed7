// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    GRAY, YELLOW;

    public String toString() { return this == GRAY ? "\u00a77" : "\u00a7e"; }
    /**
     * Removes § and any next character; Bukkit removes only valid codes.
     */
    public static String stripColor(String s) { return s.replaceAll("\u00a7.", ""); }
}
