// Stand-in for the Bukkit API, and a console host that plays the server: it enables the plug-in that plugin.yml
// names, then reads standard input until it ends (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final Map<String, Command> commands = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    public static Inventory createInventory(Object owner, int size) { return new Inventory(size); }
    public static PluginManager getPluginManager() { return pluginManager; }

    public static void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // A trailing space starts a new, empty argument, as a player types it.
    public static List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        return commands.get(words[0]).tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @SuppressWarnings("unchecked")
    public static JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        load();
        CommandSender console = new CommandSender();
        Player player = new Player(new Location(new World(World.Environment.NORMAL), 0, 64, 0));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null; ) {
            String[] words = line.substring(Math.min(1, line.length())).trim().split(" +");
            try {
                if(line.startsWith("/"))
                    dispatchCommand(player, line.substring(1));
                else if(line.startsWith("?/"))
                    System.out.println(tabComplete(player, line.substring(2)));
                else if(line.startsWith("#"))
                    pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[0])));
                else if(line.startsWith("@"))
                    player.teleport(new Location(new World(World.Environment.valueOf(words[3])),
                            Double.parseDouble(words[0]), Double.parseDouble(words[1]), Double.parseDouble(words[2])));
                else if(!line.isBlank())
                    dispatchCommand(console, line.trim());
            } catch(Exception e) {
                System.out.println("[error] " + e);
            }
        }
    }
}
