/*
 * Enables the plug-in by calling WayPointCommand.register, then handing the waypoint command to a
 * new WayPointCommand and registering a WaypointsInventory listener for events.
 */
package me.pridedor.backpackplugin;

import me.pridedor.backpackplugin.waypoints.WayPointCommand;
import me.pridedor.backpackplugin.waypoints.WaypointsInventory;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BackpackPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        WayPointCommand.register();
        getCommand("waypoint").setExecutor(new WayPointCommand());
        Bukkit.getPluginManager().registerEvents(new WaypointsInventory(), this);
    }
}
