package welnetix.grapplinghook;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.bukkit.inventory.*;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;

class GrapplingHookTest {
    /**
     * Order matters: it must match the order in which onEnable unlocks the recipes, and
     * NamespacedKey lowercases the plug-in name before the colon.
     */
    static final List<String> KEYS = asList("grapplinghook:roding_grapple", "grapplinghook:grappling_rod");
    Player alex = new Player("Alex");
    Server server = new Server(alex);
    List<String> console = new ArrayList<>();

    @BeforeEach
    void load() throws Exception {
        server.load();
    }

    /**
     * Folds a rod into one string so a single assertion checks it all, e.g. "FISHING_ROD Grappling
     * Rod/Grapple Rod {DURABILITY=69} true" for the recipe result; the map holds one enchantment,
     * so its toString is fixed.
     */
    static void assertRod(ItemStack rod, String names, boolean hidden) {
        assertEquals("FISHING_ROD " + names + " {DURABILITY=69} " + hidden, rod.type + " " + rod.meta.displayName + "/"
                + rod.meta.localizedName + " " + rod.meta.enchants + " " + rod.meta.flags.contains(ItemFlag.HIDE_ENCHANTS));
    }

    /**
     * Alex stays at the default location (0, 0, 0), so this hook sits 10 along x and 5 along y
     * from him, and its velocity (1, 2, 3) makes any scaling easy to read.
     */
    static FishHook hook() {
        FishHook hook = new FishHook();
        hook.location = new Location(10, 5, 0);
        hook.velocity = new Vector(1, 2, 3);
        return hook;
    }

    /**
     * Only the first inventory item goes to the hand, since giving an item never fills the hand;
     * the assignment also returns that stack to the caller.
     */
    ItemStack hold(String command) {
        server.dispatch(alex, command);
        return alex.inventory.hand = alex.inventory.items.get(0);
    }

    void fish(FishHook hook, State state, Entity caught) throws Exception {
        server.getPluginManager().callEvent(new PlayerFishEvent(alex, hook, state, caught));
    }

    /**
     * Gives the flag the listener set, which stays false if no handler cancels.
     */
    boolean fall(Entity entity, DamageCause cause) throws Exception {
        EntityDamageEvent e = new EntityDamageEvent(entity, cause);
        server.getPluginManager().callEvent(e);
        return e.cancelled;
    }

    @Test
    void enableAddsBothRecipesAndUnlocksThemForPlayersOnline() {
        ShapedRecipe grapple = server.recipes.get("grapplinghook:grappling_rod");
        assertArrayEquals(new String[]{"  s", " sS", "pgt"}, grapple.shape);
        assertEquals("{S=STRING, g=GLOWSTONE_DUST, p=PISTON, s=STICK, t=TRIPWIRE_HOOK}", grapple.ingredients.toString());
        assertRod(grapple.result, "Grappling Rod/Grapple Rod", true);
        ShapedRecipe reversed = server.recipes.get("grapplinghook:roding_grapple");
        assertArrayEquals(new String[]{"p  ", "Ss ", "t s"}, reversed.shape);
        assertEquals("{S=STRING, p=PISTON, s=STICK, t=TRIPWIRE_HOOK}", reversed.ingredients.toString());
        assertRod(reversed.result, "doR gnilpparG/doR elpparG", true);
        assertEquals(KEYS, alex.recipes);
        Player late = new Player("Steve");
        server.players.add(late);
        assertEquals(asList(), late.recipes);
    }

    @Test
    void getRecipesUnlocksForAPlayerButNotTheConsole() {
        alex.recipes.clear();
        server.dispatch(console::add, "GetRecipes");
        assertEquals(asList(), alex.recipes);
        server.dispatch(alex, "getrecipes");
        assertEquals(KEYS, alex.recipes);
        assertEquals(asList(), console);
    }

    @Test
    void doRSwitchesTheReversedRodThatGrappleHandsOut() {
        server.dispatch(alex, "doR disable");
        server.dispatch(alex, "Grapple");
        assertEquals(1, alex.inventory.items.size());
        server.dispatch(console::add, "DOR Enable");
        server.dispatch(alex, "Grapple");
        assertEquals("doR elpparG", alex.inventory.items.get(2).meta.localizedName);
        server.dispatch(alex, "doR on");
        assertEquals("\u00A7cYou need to provide \u00A7e'enable'\u00A7c / \u00A7e'disable'\u00A7c for this command to work...",
                alex.messages.get(0));
    }

    /**
     * Each dispatch adds one rod to Alex, so two in all; unlike the recipe results, these rods
     * show their enchantment.
     */
    void assertGivenToSenderAndFromConsole(String command, String names) {
        server.dispatch(alex, command);
        server.dispatch(console::add, command);
        assertEquals(2, alex.inventory.items.size());
        for (ItemStack rod : alex.inventory.items) {
            assertRod(rod, names, false);
        }
    }

    @Test
    void doRAloneGivesAReversedRodToTheSenderOrFromTheConsoleToAPlayer() {
        assertGivenToSenderAndFromConsole("doR", "doR gnilpparG/doR elpparG");
    }

    @Test
    void grappleGivesTheRodToTheSenderOrFromTheConsoleToAPlayer() {
        // With doR false, each Grapple gives a single rod, so the two commands yield exactly two
        // items.
        GrapplingHook.doR = false;
        assertGivenToSenderAndFromConsole("Grapple", "Grappling Rod/Grapple Rod");
    }

    @Test
    void grapplingRodPullsThePlayerOrTheVehicleToTheHook() throws Exception {
        ItemStack rod = hold("Grapple");
        rod.durability = 30;
        FishHook hook = hook();
        fish(hook, State.FISHING, null);
        assertEquals("(1.042, 2.084, 3.126)", hook.velocity.toString());
        assertFalse(hook.bounce);
        assertEquals(0, rod.durability);
        assertEquals("Grappling Hook", hook.getName());
        assertEquals("(0.000, 0.000, 0.000)", alex.velocity.toString());
        fish(hook, State.IN_GROUND, null);
        assertEquals("(2.100, 1.050, 0.000)", alex.velocity.toString());
        assertEquals(asList(Sound.ENTITY_PLAYER_LEVELUP), alex.sounds);
        Entity horse = new Entity(EntityType.HORSE);
        horse.location = new Location(10, 0, 0);
        alex.vehicle = horse;
        fish(hook, State.CAUGHT_ENTITY, horse);
        assertEquals("(0.000, 1.050, 0.000)", horse.velocity.toString());
    }

    @Test
    void reversedRodPullsTheCaughtEntityToThePlayer() throws Exception {
        hold("doR").durability = 30;
        Entity horse = new Entity(EntityType.HORSE), pig = new Entity(EntityType.HORSE);
        FishHook hook = hook(), plain = hook();
        fish(hook, State.CAUGHT_ENTITY, horse);
        assertEquals("(-2.100, -1.050, 0.000)", horse.velocity.toString());
        assertEquals(asList(Sound.ENTITY_SKELETON_HORSE_GALLOP_WATER), alex.sounds);
        assertEquals("(1.042, 2.084, 3.126)", hook.velocity.toString());
        assertFalse(hook.bounce);
        assertEquals(0, alex.inventory.hand.durability);
        alex.inventory.hand = new ItemStack(Material.FISHING_ROD);
        fish(plain, State.CAUGHT_ENTITY, pig);
        assertEquals("(0.000, 0.000, 0.000)", pig.velocity.toString());
        assertEquals("(1.000, 2.000, 3.000)", plain.velocity.toString());
    }

    @Test
    void moveMakesNamedHooksOnTheGroundGlow() throws Exception {
        FishHook grounded = hook(), flying = hook(), unnamed = hook();
        grounded.customName = flying.customName = "Grappling Hook";
        grounded.onGround = unnamed.onGround = true;
        server.world.entities.addAll(asList(grounded, flying, unnamed));
        server.getPluginManager().callEvent(new PlayerMoveEvent(alex));
        assertTrue(grounded.glowing);
        assertFalse(flying.glowing);
        assertFalse(unnamed.glowing);
    }

    @Test
    void fallDamageIsCancelledForTheRodHolderAndTheirMount() throws Exception {
        GrapplingHook.doR = true;
        hold("Grapple");
        assertTrue(fall(alex, DamageCause.FALL));
        assertFalse(fall(alex, DamageCause.LAVA));
        Entity horse = new Entity(EntityType.HORSE);
        horse.passengers.add(alex);
        assertTrue(fall(horse, DamageCause.FALL));
        alex.inventory.hand = alex.inventory.items.get(1);
        assertFalse(fall(alex, DamageCause.FALL));
    }
}
