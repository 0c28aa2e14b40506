// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    public final PlayerInventory inventory = new PlayerInventory();
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<String> recipes = new ArrayList<>();

    public Player(String name) { super(EntityType.PLAYER); customName = name; }

    public PlayerInventory getInventory() { return inventory; }

    public void sendMessage(String message) { messages.add(message); }

    public void playSound(Location at, Sound sound, float volume, float pitch) { sounds.add(sound); }

    /**
     * Keeps duplicates and returns nothing; Bukkit returns whether the recipe was newly
     * discovered.
     */
    public void discoverRecipe(NamespacedKey key) { recipes.add(key.toString()); }
}
