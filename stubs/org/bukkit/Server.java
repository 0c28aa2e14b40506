// Stand-in for a Bukkit server, not a game: loads the plug-in from plugin.yml, runs commands.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<Player> players = new ArrayList<>();
    public final World world = new World();
    public final Map<String, ShapedRecipe> recipes = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private Map<String, Map<String, String>> commands;
    private JavaPlugin plugin;

    public Server(Player... online) {
        Bukkit.server = this;
        players.addAll(Arrays.asList(online));
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public Collection<Player> getOnlinePlayers() { return players; }

    public void load() throws Exception {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.name = (String) yml.get("name");
        plugin.server = this;
        commands = (Map<String, Map<String, String>>) yml.get("commands");
        plugin.onEnable();
    }

    /**
     * Bukkit replaces <command> in the usage text with the typed label before sending it; this
     * sends the text as it stands.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        for (String name : commands.keySet()) {
            if (name.equalsIgnoreCase(words[0]) && !plugin.onCommand(sender, new Command(name), words[0],
                    Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(commands.get(name).get("usage"));
            }
        }
    }
}
