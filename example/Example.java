// The example that plays the server on the stand-in in stubs/: it loads the plug-in through
// plugin.yml, types commands, hands events to the listener and prints what each did.
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;

public class Example {
    public static void main(String[] args) throws Exception {
        Player alex = new Player("Alex"), steve = new Player("Steve");
        // Building the server also sets Bukkit.server, which entities use to reach the world, so
        // it must come before any event.
        Server server = new Server(alex, steve);
        // Reads plugin.yml and runs onEnable; players must already be online here, since only they
        // get the recipes unlocked.
        server.load();
        System.out.println("Recipes " + server.recipes.keySet() + ", unlocked for Alex " + alex.recipes);
        server.dispatch(alex, "Grapple");
        server.dispatch(steve, "doR maybe");
        // A lambda serves as the console, since CommandSender has only sendMessage; 'disable'
        // turns off the reversed rod that Grapple hands out.
        server.dispatch(m -> System.out.println("Console is shown " + m), "doR disable");
        server.dispatch(steve, "doR");
        for (Player p : server.players) {
            System.out.print(p.getName() + " was shown " + p.messages + " and has");
            p.inventory.items.forEach(i -> System.out.print(" [" + i.meta.displayName + "]"));
            System.out.println();
        }

        PluginManager events = server.getPluginManager();
        // Giving an item never puts it in the hand, so the first item, the Grappling Rod from
        // Grapple, is placed there directly.
        alex.inventory.hand = alex.inventory.items.get(0);
        FishHook hook = new FishHook();
        hook.location = new Location(8, 4, 0);
        events.callEvent(new PlayerFishEvent(alex, hook, PlayerFishEvent.State.IN_GROUND, null));
        System.out.println("Alex's " + hook.getName() + " (bounce " + hook.bounce + ") in the ground at (8, 4, 0)"
                + " pulls him " + alex.velocity + " " + alex.sounds);
        // The last item is the reversed rod Steve got from the plain doR command.
        steve.inventory.hand = steve.inventory.items.get(steve.inventory.items.size() - 1);
        steve.location = new Location(6, 0, 2);
        Entity horse = new Entity(EntityType.HORSE);
        events.callEvent(new PlayerFishEvent(steve, new FishHook(), PlayerFishEvent.State.CAUGHT_ENTITY, horse));
        System.out.println("Steve's reversed rod pulls the horse it caught " + horse.velocity + " " + steve.sounds);
        hook.onGround = true;
        // The move handler looks for hooks among the world's entities, so the grounded hook is
        // added there.
        server.world.entities.add(hook);
        events.callEvent(new PlayerMoveEvent(alex));
        System.out.println("Alex moves, his hook on the ground glows: " + hook.glowing);
        EntityDamageEvent fall = new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL);
        events.callEvent(fall);
        System.out.println("Alex falls holding the Grappling Rod, damage cancelled: " + fall.cancelled);
    }
}
