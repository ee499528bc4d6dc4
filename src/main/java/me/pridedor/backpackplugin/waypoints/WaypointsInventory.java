/*
 * Shows a player's waypoints as paper items in an inventory and reports a clicked waypoint's
 * coordinates in chat. The player constructor reuses or creates one 36-slot inventory per Player
 * in wpinvs, refills it from WayPointCommand.waypoints and opens it, and onClick acts only on
 * clicks in that stored inventory. The no-argument constructor gives an instance for listener
 * registration.
 */
package me.pridedor.backpackplugin.waypoints;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.pridedor.backpackplugin.utils.ItemBuilder;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class WaypointsInventory implements Listener {
    private final static HashMap<Player, Inventory> wpinvs = new HashMap<>();
    public WaypointsInventory() { }

    public WaypointsInventory(Player player) {
        Inventory inv;
        if(wpinvs.containsKey(player)) {
            inv = wpinvs.get(player);
            // Clearing first keeps waypoints removed since the last opening from showing.
            inv.clear();
        } else {
            inv = Bukkit.createInventory(null, 36);
            wpinvs.put(player, inv);
        }
        List<HashMap<String, Location>> maps = WayPointCommand.waypoints.get(player.getUniqueId());
        // players without any waypoints get an empty inventory
        if(maps != null) {
            for(HashMap<String, Location> map : maps) {
                map.forEach((name, location) -> {
                    // The item's display name is the waypoint name with an aqua color prefix;
                    // onClick strips the color to get the name back as the lookup key.
                    inv.addItem(new ItemBuilder(Material.PAPER)
                            .displayname(ChatColor.AQUA + name)
                            .lore(ChatColor.GOLD
                                    + "The coordinates of this waypoint are: "
                                    + location.getBlockX() + ", "
                                    + location.getBlockY() + ", "
                                    + location.getBlockZ())
                            .build());
                });
            }
        }
        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // Clicks outside any inventory give a null clicked inventory, which never equals the
        // stored one, so they are ignored too.
        if(wpinvs.get(player) == null || !wpinvs.get(player).equals(event.getClickedInventory()))
            return;
        // Cancelled before the item check so nothing can be taken from or placed into the view,
        // even in empty slots.
        event.setCancelled(true);
        if(!wpinvs.get(player).contains(event.getCurrentItem()))
            return;
        String name = ChatColor.stripColor(Objects.requireNonNull(event.getCurrentItem().getItemMeta()).getDisplayName());
        player.closeInventory();
        List<HashMap<String, Location>> waypointmaps = WayPointCommand.waypoints.get(player.getUniqueId());
        HashMap<String, Location> map = null;
        for(HashMap<String, Location> waypointmap : waypointmaps)
            if(waypointmap.containsKey(name)){
                map = waypointmap;
                break;
            }
        assert map != null;
        Location loc = map.get(name);
        BaseComponent here = new TextComponent(ChatColor.RED + "HERE");
        // The copied text is block coordinates separated by spaces, for example a waypoint at
        // 10.7, 64, -4.2 copies as 10 64 -5.
        here.setClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ()));

        BaseComponent msg = new TextComponent(ChatColor.BLUE + "To copy the Coordinates click ");

        player.sendMessage(ChatColor.BLUE + "WORLD: " + ChatColor.RED + Objects.requireNonNull(map.get(name).getWorld()).getEnvironment().name());
        // Both components go out as one chat line, so HERE follows the prompt.
        player.spigot().sendMessage(msg, here);
    }
}
