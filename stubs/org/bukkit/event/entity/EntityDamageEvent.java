// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Carries no damage amount, unlike Bukkit's event.
 */
public class EntityDamageEvent {
    public enum DamageCause { FALL, LAVA }

    private final Entity entity;
    private final DamageCause cause;
    public boolean cancelled;

    public EntityDamageEvent(Entity entity, DamageCause cause) { this.entity = entity; this.cause = cause; }

    public Entity getEntity() { return entity; }

    public DamageCause getCause() { return cause; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
