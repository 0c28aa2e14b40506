/*
 * Plugin entry point: on enable it registers EventsHandler, builds two tagged fishing rods, adds a
 * shaped recipe for each and unlocks both recipes for players already online. onCommand serves
 * /GetRecipes, /doR and /Grapple, told apart by command name. /doR either flips the static doR
 * flag or hands out the reversed rod. /Grapple hands out the grappling rod plus, while doR is
 * true, a reversed rod to a random online player. The localized names set here are the tags
 * EventsHandler matches, so both must stay in step.
 */
package welnetix.grapplinghook;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class GrapplingHook extends JavaPlugin {
    /**
     * Shared source for the random online-player picks in /doR and /Grapple.
     */
    Random random =  new Random();

    /**
     * Starts true; only /doR changes it and only /Grapple reads it.
     */
    static boolean doR =  true;

    /**
     * Kept so onCommand can unlock the recipes later; they are null until onEnable runs.
     */
    NamespacedKey GrappleKey;
    NamespacedKey elpparGKey;

    @Override
    public void onEnable() {


        getServer().getPluginManager().registerEvents(new EventsHandler(), this);

        ItemStack GrappleRod = new ItemStack(Material.FISHING_ROD);
        ItemMeta meta = GrappleRod.getItemMeta();
        meta.setDisplayName("Grappling Rod");
        // This localized name is the tag EventsHandler compares; the display name is only shown to
        // players and plays no part in matching.
        meta.setLocalizedName("Grapple Rod");
        // Passing true lets the level go past the normal cap.
        meta.addEnchant(Enchantment.DURABILITY, 69, true);
        // Hides the enchant so the tooltip shows no enchantment.
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        GrappleRod.setItemMeta(meta);

        ItemStack RodGrapple = new ItemStack(Material.FISHING_ROD);
        ItemMeta atem = RodGrapple.getItemMeta();
        atem.setDisplayName("doR gnilpparG");
        atem.setLocalizedName("doR elpparG");
        atem.addEnchant(Enchantment.DURABILITY, 69, true);
        atem.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        RodGrapple.setItemMeta(atem);

        GrappleKey = new NamespacedKey(this, "grappling_rod");
        ShapedRecipe GrappleRecipe = new ShapedRecipe(GrappleKey, GrappleRod);
        // Each string is one grid row and each letter maps to an ingredient below, spaces left
        // empty: stick top-right, stick then string in the middle row's right two slots, and
        // piston, glowstone dust, tripwire hook across the bottom.
        GrappleRecipe.shape(
                "  s",
                " sS",
                "pgt"
        );
        GrappleRecipe.setIngredient('s', Material.STICK);
        GrappleRecipe.setIngredient('S', Material.STRING);
        GrappleRecipe.setIngredient('p', Material.PISTON);
        GrappleRecipe.setIngredient('g', Material.GLOWSTONE_DUST);
        GrappleRecipe.setIngredient('t', Material.TRIPWIRE_HOOK);
        Bukkit.addRecipe(GrappleRecipe);

        elpparGKey = new NamespacedKey(this, "roding_grapple");
        ShapedRecipe elpparGRecipe = new ShapedRecipe(elpparGKey, RodGrapple);
        // No glowstone here: piston top-left, string then stick in the middle row's left two
        // slots, tripwire hook bottom-left and a stick bottom-right.
        elpparGRecipe.shape(
                "p  ",
                "Ss ",
                "t s"
        );
        elpparGRecipe.setIngredient('s', Material.STICK);
        elpparGRecipe.setIngredient('S', Material.STRING);
        elpparGRecipe.setIngredient('p', Material.PISTON);
        elpparGRecipe.setIngredient('t', Material.TRIPWIRE_HOOK);
        Bukkit.addRecipe(elpparGRecipe);

        // Only players online at this moment get the recipes here; others can unlock them with
        // /GetRecipes.
        for (Player player : getServer().getOnlinePlayers()){
            player.discoverRecipe(elpparGKey);
            player.discoverRecipe(GrappleKey);
        }

    }




    @Override
    public void onDisable() {

    }


    /**
     * Every command lands here, matched by case-sensitive equals on the command name; every path
     * returns true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // A non-player sender gets neither the recipes nor any reply.
        if (sender instanceof Player && command.getName().equals("GetRecipes")) {
            ((Player)sender).discoverRecipe(elpparGKey);
            ((Player)sender).discoverRecipe(GrappleKey);
        }
        if (command.getName().equals("doR")) {
            // With an argument the command only toggles the flag; any other word gets a usage
            // message, but only when a player sent it.
            if (args.length > 0) {
                if (args[0].equalsIgnoreCase("Enable")) {
                    doR = true;
                } else if (args[0].equalsIgnoreCase("Disable")) {
                    doR = false;
                } else {
                    if (sender instanceof Player) {
                        sender.sendMessage(
                                ChatColor.RED + "You need to provide " +
                                        ChatColor.YELLOW + "'enable'" +
                                        ChatColor.RED + " / " +
                                        ChatColor.YELLOW + "'disable'" +
                                        ChatColor.RED + " for this command to work...");
                    }
                }
            } else {
                // Non-player senders give the rod to a random online player
                Player receiver;
                if (sender instanceof Player) {
                    receiver = (Player) sender;
                } else if (getServer().getOnlinePlayers().isEmpty()) {
                    sender.sendMessage(ChatColor.RED + "No player is online to get the rod...");
                    return true;
                } else {
                    // nextInt(length) picks an index from 0 to length-1, e.g. with 3 players
                    // online it returns 0, 1 or 2; the empty check above keeps nextInt from
                    // getting 0, which throws.
                    receiver = (Player) getServer().getOnlinePlayers().toArray()[random.nextInt(getServer().getOnlinePlayers().toArray().length)];
                }
                // Same tag as the crafted reversed rod, so EventsHandler treats it alike, but
                // without HIDE_ENCHANTS its enchant stays visible.
                ItemStack RodGrapple = new ItemStack(Material.FISHING_ROD);
                ItemMeta atem = RodGrapple.getItemMeta();
                atem.setDisplayName("doR gnilpparG");
                atem.setLocalizedName("doR elpparG");
                atem.addEnchant(Enchantment.DURABILITY, 69, true);
                RodGrapple.setItemMeta(atem);
                receiver.getInventory().addItem(RodGrapple);
            }
        }

        // /Grapple ignores its arguments.
        if (command.getName().equals("Grapple")) {

            Player receiver;
            if (sender instanceof Player) {
                receiver = (Player) sender;
            } else if (getServer().getOnlinePlayers().isEmpty()) {
                sender.sendMessage(ChatColor.RED + "No player is online to get the rod...");
                return true;
            } else {
                // The console gets the same random pick as /doR.
                receiver = (Player) getServer().getOnlinePlayers().toArray()[random.nextInt(getServer().getOnlinePlayers().toArray().length)];
            }
            // Built like the crafted grappling rod, minus the HIDE_ENCHANTS flag.
            ItemStack GrappleRod = new ItemStack(Material.FISHING_ROD);
            ItemMeta meta = GrappleRod.getItemMeta();
            meta.setDisplayName("Grappling Rod");
            meta.setLocalizedName("Grapple Rod");
            meta.addEnchant(Enchantment.DURABILITY, 69, true);
            GrappleRod.setItemMeta(meta);
            receiver.getInventory().addItem(GrappleRod);

            // While enabled, a random online player also receives the reversed rod
            if (doR) {
                // The other receiver is picked separately, so it may be the same player or
                // someone else.
                Player otherReceiver = (Player) getServer().getOnlinePlayers().toArray()[random.nextInt(getServer().getOnlinePlayers().toArray().length)];
                // At least one player is online here: a player sender counts, and a console sender
                // with nobody online already returned above, so the bound passed to nextInt is
                // positive.
                ItemStack RodGrapple = new ItemStack(Material.FISHING_ROD);
                ItemMeta atem = RodGrapple.getItemMeta();
                atem.setDisplayName("doR gnilpparG");
                atem.setLocalizedName("doR elpparG");
                atem.addEnchant(Enchantment.DURABILITY, 69, true);
                RodGrapple.setItemMeta(atem);
                otherReceiver.getInventory().addItem(RodGrapple);
            }
        }
        // Returning true tells Bukkit the command was handled, so it shows no usage text.
        return true;
    }
}
