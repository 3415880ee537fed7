// Bukkit API stand-in.
package org.bukkit;

public enum Sound { ENTITY_HORSE_ARMOR, ENTITY_COW_AMBIENT, ENTITY_WOLF_AMBIENT }
