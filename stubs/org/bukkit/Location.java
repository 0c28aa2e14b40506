// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Holds no world, unlike Bukkit's Location.
 */
public class Location {
    public double x, y, z;

    public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Location subtract(Location o) { x -= o.x; y -= o.y; z -= o.z; return this; }

    public Vector toVector() { return new Vector(x, y, z); }
}
