// Stand-in for the Bukkit API, and a console host (see README).
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final Map<String, Command> commands = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    /**
     * Ignores the owner and accepts any size; Bukkit requires a multiple of 9.
     */
    public static Inventory createInventory(Object owner, int size) { return new Inventory(size); }
    public static PluginManager getPluginManager() { return pluginManager; }

    // Sends the default usage, /<label>, when the executor returns false.
    public static void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // An unknown name gives null here and a NullPointerException below, where Bukkit's
        // dispatchCommand returns false.
        Command command = commands.get(words[0]);
        if(!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage("/" + words[0]);
    }

    // A trailing space starts a new, empty argument.
    public static List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        Command command = commands.get(words[0]);
        return command.getExecutor().onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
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
        Player player = new Player(UUID.randomUUID(), new Location(new World(World.Environment.NORMAL), 0, 64, 0));
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()) {
            String line = in.nextLine();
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
                    dispatchCommand(new CommandSender(), line.trim());
            } catch(Exception e) {
                System.out.println("[error] " + e);
            }
        }
    }
}
