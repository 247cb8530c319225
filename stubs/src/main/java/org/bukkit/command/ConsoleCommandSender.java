// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
