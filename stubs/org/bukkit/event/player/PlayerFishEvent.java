// Stand-in for Bukkit's PlayerFishEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;

/**
 * Cannot be cancelled, unlike Bukkit's event.
 */
public class PlayerFishEvent {
    public enum State { FISHING, IN_GROUND, CAUGHT_ENTITY }

    private final Player player;
    private final FishHook hook;
    private final State state;
    private final Entity caught;

    public PlayerFishEvent(Player player, FishHook hook, State state, Entity caught) {
        this.player = player;
        this.hook = hook;
        this.state = state;
        this.caught = caught;
    }

    public Player getPlayer() { return player; }

    public FishHook getHook() { return hook; }

    public State getState() { return state; }

    public Entity getCaught() { return caught; }
}
