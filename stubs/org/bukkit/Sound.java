// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, ENTITY_SKELETON_HORSE_GALLOP_WATER
}
