/*
 * Drives the plug-in through the console host: start loads it once, run sends waypoint commands as
 * a player, cancelled fires an inventory click, and said reads back everything a sender was told,
 * with colours stripped and messages joined by bars. Each test makes its own player with a fresh
 * random UUID, standing in the nether at 100.7, 64, -30.2.
 */
package me.pridedor.backpackplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The plug-in starts once, as the host starts it.
class WaypointsTest {
    /**
     * Runs once because the host's command map and listener list are static, and a second load
     * would register the click listener twice.
     */
    @BeforeAll
    static void start() throws Exception {
        assertInstanceOf(BackpackPlugin.class, Bukkit.load());
    }

    static Player run(Player player, String... commands) {
        for(String command : commands)
            Bukkit.dispatchCommand(player, "waypoint " + command);
        return player;
    }

    static Player player(String... commands) {
        // Block coordinates floor each axis, so 100.7, 64, -30.2 become 100, 64, -31 in the
        // expected texts.
        return run(new Player(UUID.randomUUID(), new Location(new World(World.Environment.NETHER), 100.7, 64, -30.2)), commands);
    }

    static String said(CommandSender sender) { return ChatColor.stripColor(String.join("|", sender.messages)); }

    static boolean cancelled(Player player, Inventory inventory, int slot) throws Exception {
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void addAndRemove() {
        assertEquals("Added the waypoint a|Removed the waypoint a|Not a valid waypoint", said(player("add a", "remove a", "remove a")));
        Player left = player("add b");
        // A new Player object that shares only the UUID and location can remove b, so waypoints
        // follow the UUID, not the object.
        assertEquals("Removed the waypoint b", said(run(new Player(left.getUniqueId(), left.getLocation()), "remove b")));
    }

    @Test
    void addRefusesADuplicateAndThe36th() {
        Player player = player("add w1", "add w1");
        // w1 plus w2 to w35 reach the limit of 35, so only the last add, w36, is refused.
        for(int i = 2; i <= 36; i++)
            run(player, "add w" + i);
        assertTrue(said(player).startsWith("Added the waypoint w1|Already a waypoint!|"));
        assertTrue(said(player).endsWith("w35|Too many waypoints the maximum is 35."));
    }

    @Test
    void listOpensTheSameInventoryRefilled() {
        Player player = player("list");
        Inventory inventory = player.getOpenInventory();
        assertNull(inventory.getItem(0));
        run(player, "add a", "list");
        // The list command refills the same inventory object rather than opening a new one.
        assertSame(inventory, player.getOpenInventory());
        assertEquals(Material.PAPER, inventory.getItem(0).getType());
        assertEquals(ChatColor.AQUA + "a", inventory.getItem(0).getItemMeta().getDisplayName());
        assertEquals(List.of(ChatColor.GOLD + "The coordinates of this waypoint are: 100, 64, -31"), inventory.getItem(0).getItemMeta().getLore());
        run(player, "remove a", "list");
        assertNull(inventory.getItem(0));
    }

    @Test
    void clickTellsTheWorldAndCopiesTheCoordinates() throws Exception {
        Player player = player("add a", "list");
        assertTrue(cancelled(player, player.getOpenInventory(), 0));
        assertNull(player.getOpenInventory());
        assertTrue(said(player).endsWith("|WORLD: NETHER|To copy the Coordinates click HERE ClickEvent(action=COPY_TO_CLIPBOARD, value=100 64 -31)"));
    }

    @Test
    void clickOnAnEmptySlotOrAnotherInventory() throws Exception {
        Player player = player("add a", "list");
        // A click on an empty slot is cancelled but sends nothing, and a click in an unrelated
        // 36-slot inventory is left alone, so only the add and list messages appear.
        assertTrue(cancelled(player, player.getOpenInventory(), 1));
        assertFalse(cancelled(player, Bukkit.createInventory(null, 36), 0));
        assertEquals("Added the waypoint a|Opening the waypoints", said(player));
    }

    @Test
    void tabCompletion() {
        Player player = player("add a");
        // Without a trailing space the first word is still being typed, so all three subcommands
        // are offered, in no fixed order.
        assertEquals(Set.of("add", "remove", "list"), Set.copyOf(Bukkit.tabComplete(player, "waypoint remove")));
        assertEquals(List.of("a"), Bukkit.tabComplete(player, "waypoint remove "));
        assertEquals(List.of(""), Bukkit.tabComplete(player, "waypoint remove a "));
        assertEquals(List.of(""), Bukkit.tabComplete(player(), "waypoint remove "));
    }

    @Test
    void guardsAndWrongFormats() {
        CommandSender console = new CommandSender();
        Bukkit.dispatchCommand(console, "waypoint list");
        assertEquals("Command only usable as a Player!|/waypoint", said(console));
        // An empty line leaves no arguments, because split drops the trailing empty word, so it
        // prints the usage and returns false; go only returns false; the other three lines are
        // rejected as wrong formats.
        assertEquals("Use this command like waypoint [SUBCOMMAND].|/waypoint|/waypoint|Wrong Format!|Wrong Format!|Wrong Format!",
                said(player("", "go", "add", "add a b", "remove")));
    }
}
