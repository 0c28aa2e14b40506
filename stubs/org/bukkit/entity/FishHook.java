// Stand-in for Bukkit's FishHook.
package org.bukkit.entity;

public class FishHook extends Entity {
    public boolean bounce = true;

    public FishHook() { super(EntityType.FISHING_HOOK); }

    public void setBounce(boolean bounce) { this.bounce = bounce; }
}
