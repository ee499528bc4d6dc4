// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.*;
import org.bukkit.ChatColor;

public class CommandSender {
    /**
     * Bukkit keeps no such record.
     */
    public final List<String> messages = new ArrayList<>();
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("> " + ChatColor.stripColor(message));
    }
}
