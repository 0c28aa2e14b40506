// Stand-in for Bukkit's NamespacedKey.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public final class NamespacedKey {
    private final String name;

    /**
     * No key character check, unlike Bukkit.
     */
    public NamespacedKey(JavaPlugin plugin, String key) { name = plugin.name.toLowerCase() + ":" + key; }

    @Override
    public String toString() { return name; }
}
