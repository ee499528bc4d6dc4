/*
 * Runs the waypoint chat command for players: onCommand finds args[0] in the shared subcommands
 * map and passes the player and the full argument array to that handler, while onTabComplete
 * suggests subcommand names or, after remove, the player's waypoint names. register must run
 * first, since it alone fills that map with add, remove and list.
 */
package me.pridedor.backpackplugin.waypoints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class WayPointCommand implements TabExecutor {
    /**
     * Handlers get the whole args array, so args[0] is the subcommand name and args[1] the
     * waypoint name.
     */
    public static HashMap<String, BiConsumer<Player, String[]>> subcommands = new HashMap<>();
    /**
     * Each player's list holds one single-entry map per waypoint, from name to the location where
     * it was added; the inventory view reads this same map.
     */
    public static HashMap<UUID, List<HashMap<String,Location>>> waypoints = new HashMap<>();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Command only usable as a Player!");
            return false;
        }
        if(args.length < 1) {
            sender.sendMessage(ChatColor.RED + "Use this command like waypoint [SUBCOMMAND].");
            return false;
        }
        //base command
        if(subcommands.containsKey(args[0])) {
            subcommands.get(args[0]).accept((Player) sender, args);
            return true;
        }
        // Unknown subcommands produce no message of their own, so Bukkit echoes the command usage.
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] strings) {
        // Waypoint names are suggested for the argument after "remove" only.
        if(strings.length == 2 && strings[0].equals("remove")) {
            List<String> names = new ArrayList<>();
            // Non-players and players with no list get a single empty suggestion instead of names.
            if(!(commandSender instanceof Player) || waypoints.get(((Player) commandSender).getUniqueId()) == null)
                return Collections.singletonList("");
            for(HashMap<String, Location> map : waypoints.get(((Player) commandSender).getUniqueId()))
                names.addAll(map.keySet());
            return names;
        }
        if(strings.length > 1)
            return Collections.singletonList("");
        return new ArrayList<>(subcommands.keySet());
    }


    public static void register() {
        //Add waypoint
        subcommands.put("add", (player, strings) -> {
            if(strings.length != 2) {
                player.sendMessage(ChatColor.RED + "Wrong Format!");
                return;
            }
            String name = strings[1];
            HashMap<String, Location> waypoint = new HashMap<>();
            // Null for a player who has never added a waypoint; the loop below then throws, and
            // the catch creates the empty list before the add.
            List<HashMap<String, Location>> list = waypoints.get(player.getUniqueId());
            try {
                for (HashMap<String, Location> map : list) {
                    // The limit is checked inside the loop, so only a non-empty list is tested; at
                    // 35 entries the add is refused, so no player exceeds 35, and these fit the
                    // 36-slot inventory.
                    if (list.size() >= 35){
                        player.sendMessage(ChatColor.RED + "Too many waypoints the maximum is 35.");
                        return;
                    }
                    // Names are unique across the player's maps, which lets remove and the
                    // inventory click find a waypoint by name alone.
                    if (map.containsKey(name)) {
                        player.sendMessage(ChatColor.RED + "Already a waypoint!");
                        return;
                    }
                }
            } catch (NullPointerException e) {
                waypoints.put(player.getUniqueId(), new ArrayList<>());
            }
            waypoint.put(name, player.getLocation());
            waypoints.get(player.getUniqueId()).add(waypoint);
            player.sendMessage(ChatColor.GREEN + "Added the waypoint " + ChatColor.AQUA + name);
        });

        //Removing waypoint
        subcommands.put("remove", (player, strings) -> {
            if(strings.length != 2) {
                player.sendMessage(ChatColor.RED + "Wrong Format!");
                return;
            }
            String name = strings[1];
            // A player with no list gets a throwaway empty one, so the loop finds nothing and
            // reports an invalid waypoint.
            List<HashMap<String, Location>> list = waypoints.getOrDefault(player.getUniqueId(), new ArrayList<>());
            try {
                for (HashMap<String, Location> map  : list) {
                    if (map.containsKey(name)) {
                        // When present, the stored list is the same object as list; the handler
                        // returns right after removing, so the loop never continues over the
                        // changed list.
                        waypoints.get(player.getUniqueId()).remove(list.indexOf(map));
                        player.sendMessage(ChatColor.GREEN + "Removed the waypoint " + ChatColor.AQUA +name);
                        return;
                    }
                }
                player.sendMessage(ChatColor.RED + "Not a valid waypoint");
            } catch (Exception e){
                player.sendMessage(ChatColor.RED + "An error occurred: " + e.getMessage());
            }
        });

        //Opening waypoint in inv
        subcommands.put("list", (player, strings) -> {
            player.sendMessage(ChatColor.GREEN + "Opening the waypoints");
            new WaypointsInventory(player);
        });
    }
}
