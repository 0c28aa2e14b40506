// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, FISHING_HOOK, HORSE
}
