// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
    private final UUID uniqueId;
    private Location location;
    private Inventory openInventory;
    public Player(UUID uniqueId, Location location) { this.uniqueId = uniqueId; this.location = location; }
    public UUID getUniqueId() { return uniqueId; }
    public Location getLocation() { return location; }
    public void teleport(Location location) { this.location = location; }
    /**
     * Returns null when nothing is open, where Bukkit returns an InventoryView, the player's own
     * when closed.
     */
    public Inventory getOpenInventory() { return openInventory; }
    public void closeInventory() { openInventory = null; }
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        for(int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if(item != null)
                System.out.println(ChatColor.stripColor(slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore()));
        }
    }
    public Spigot spigot() { return new Spigot(); }
    public class Spigot {
        public void sendMessage(BaseComponent... components) {
            String line = "";
            for(BaseComponent component : components)
                line += component.toPlainText() + (component.getClickEvent() == null ? "" : " " + component.getClickEvent());
            Player.this.sendMessage(line);
        }
    }
}
