// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, FISHING_ROD, STICK, STRING, PISTON, GLOWSTONE_DUST, TRIPWIRE_HOOK
}
