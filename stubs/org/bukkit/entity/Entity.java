// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    public final EntityType type;
    public Location location = new Location(0, 0, 0);
    public Vector velocity = new Vector(0, 0, 0);
    public String customName;
    public boolean onGround, glowing;
    public Entity vehicle;
    public final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType type) { this.type = type; }

    public EntityType getType() { return type; }

    public String getName() { return customName != null ? customName : type.name(); }

    public void setCustomName(String name) { customName = name; }

    public Location getLocation() { return new Location(location.x, location.y, location.z); }

    public World getWorld() { return Bukkit.server.world; }

    public boolean isOnGround() { return onGround; }

    public void setGlowing(boolean glowing) { this.glowing = glowing; }

    /**
     * Hands out the stored vector itself, so changing it changes this entity; Bukkit returns a
     * copy.
     */
    public Vector getVelocity() { return velocity; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    public List<Entity> getPassengers() { return passengers; }

    public Entity getVehicle() { return vehicle; }
}
