// Stand-in for the Bukkit API. A command that plugin.yml declares; its usage is the default, /<label>.
package org.bukkit.command;

import java.util.List;

public class Command {
    private TabExecutor executor;
    public void setExecutor(TabExecutor executor) { this.executor = executor; }
    public void execute(CommandSender sender, String label, String[] args) {
        if(!executor.onCommand(sender, this, label, args))
            sender.sendMessage("/" + label);
    }
    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return executor.onTabComplete(sender, this, label, args);
    }
}
