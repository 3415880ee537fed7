// Bukkit API stand-in.
package org.bukkit.entity;

/**
 * Bukkit defines many more entity types.
 */
public enum EntityType { PLAYER, COW, WOLF, OCELOT, TURTLE, DOLPHIN, PUFFERFISH, SALMON, COD, BAT, TROPICAL_FISH }
