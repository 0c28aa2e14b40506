/*
 * Drives two special fishing rods, told apart only by the localized name on the main-hand item's
 * meta. onFish speeds up the cast hook and names it "Grappling Hook". When the hook lands or
 * catches something, it pulls the player toward the hook, or with the other rod pulls the caught
 * entity toward the player. onMove finds hooks by that name and makes grounded ones glow, and
 * onHit cancels fall damage for anyone holding the "Grapple Rod".
 */
package welnetix.grapplinghook;

import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class EventsHandler implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        // Runs on every move of any player and walks every entity in that player's world.
        for (Entity entity : e.getPlayer().getWorld().getEntities()) {
            // Matches the custom name onFish gives to hooks cast with the "Grapple Rod"; hooks
            // still in flight are skipped.
            if (entity.getType().equals(EntityType.FISHING_HOOK) && entity.getName().equals("Grappling Hook") && entity.isOnGround()) {
                entity.setGlowing(true);
            }
        }
    }

    @EventHandler
    public void onHit(EntityDamageEvent e) {
        if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
            // Only the "Grapple Rod" tag protects; hasItemMeta comes first so getItemMeta is read
            // only on items that carry meta.
            if (e.getEntity() instanceof Player && ((Player) e.getEntity()).getInventory().getItemInMainHand().hasItemMeta() && ((Player) e.getEntity()).getInventory().getItemInMainHand().getItemMeta().hasLocalizedName() && ((Player) e.getEntity()).getInventory().getItemInMainHand().getItemMeta().getLocalizedName().equals("Grapple Rod")) {
                e.setCancelled(true);
            }
            // Covers a falling mount: if any rider is a player holding the rod, the mount's fall
            // damage is cancelled too.
            if (e.getEntity().getPassengers().size() > 0) {
                for (Entity mob : e.getEntity().getPassengers()) {
                    if (mob instanceof Player && ((Player) mob).getInventory().getItemInMainHand().hasItemMeta() && ((Player) mob).getInventory().getItemInMainHand().getItemMeta().hasLocalizedName() && ((Player) mob).getInventory().getItemInMainHand().getItemMeta().getLocalizedName().equals("Grapple Rod")) {
                        e.setCancelled(true);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onFish(PlayerFishEvent e) {
        if (e.getPlayer().getInventory().getItemInMainHand().hasItemMeta() && e.getPlayer().getInventory().getItemInMainHand().getItemMeta().hasLocalizedName()) {
            if (e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLocalizedName().equals("Grapple Rod")) {

                // Runs on every fish event with this rod, not only the cast, so each state change
                // multiplies the hook's speed again.
                e.getHook().setVelocity(e.getHook().getVelocity().multiply(1.04206911));
                e.getHook().setBounce(false);

                // Reset on every fish event, so the rod never wears down.
                e.getPlayer().getInventory().getItemInMainHand().setDurability((short) 0);

                if (e.getState().equals(PlayerFishEvent.State.IN_GROUND) || e.getState().equals(PlayerFishEvent.State.CAUGHT_ENTITY)) {
                    if (e.getPlayer().getVehicle() == null) {
                        // The pull is the player-to-hook vector scaled by 0.21, so it grows with
                        // distance: a hook 10 blocks east gives 2.1 blocks per tick eastward.
                        e.getPlayer().setVelocity(e.getHook().getLocation().subtract(e.getPlayer().getLocation()).toVector().multiply(0.21));
                    } else {
                        e.getPlayer().getVehicle().setVelocity(e.getHook().getLocation().subtract(e.getPlayer().getVehicle().getLocation()).toVector().multiply(0.21));
                    }
                    e.getPlayer().playSound(e.getHook().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 42, 100);
                }
                // Set after the state checks, so the hook is named from the first cast on, which
                // is what onMove needs.
                e.getHook().setCustomName("Grappling Hook");
            } else if (e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLocalizedName().equals("doR elpparG")) {
                // Reversed rod: pulls the caught entity towards the player instead

                e.getHook().setVelocity(e.getHook().getVelocity().multiply(1.04206911));
                e.getHook().setBounce(false);

                e.getPlayer().getInventory().getItemInMainHand().setDurability((short) 0);

                if (e.getState().equals(PlayerFishEvent.State.CAUGHT_ENTITY)) {
                    // Reversed direction, player minus hook: a target 5 blocks away gets 1.05
                    // blocks per tick toward the player; getCaught is only read in CAUGHT_ENTITY.
                    e.getCaught().setVelocity(e.getPlayer().getLocation().subtract(e.getHook().getLocation()).toVector().multiply(0.21));
                    e.getPlayer().playSound(e.getHook().getLocation(), Sound.ENTITY_SKELETON_HORSE_GALLOP_WATER, 42, 69);
                }
            }
        }
    }
}
