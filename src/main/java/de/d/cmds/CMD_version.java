/*
 * Prints the plugin's version and credit lines, framed by blank lines, to whoever runs the version
 * command, whether a player or the console. Senders of any other kind get nothing.
 */
package de.d.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_version implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only the command named version, ignoring case, is handled; any other command goes
		// straight to return false.
		if(cmd.getName().equalsIgnoreCase("version")) {

			if(sender instanceof Player) {

				Player p = (Player)sender;
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("§7Version: §e1.1 [DT/de]");
				p.sendMessage("§7Programmierer: §eDevOne | DevTwo");
				p.sendMessage("§cJeglicher Versuch des Kopierens oder der Selbstbeanspruchung des Plugins ist untersagt.");
				p.sendMessage("");
				p.sendMessage("");

			} else if(sender instanceof ConsoleCommandSender) {

				// The console receives exactly the same lines as a player, including the color
				// codes.
				ConsoleCommandSender c = (ConsoleCommandSender)sender;
				c.sendMessage("");
				c.sendMessage("");
				c.sendMessage("§7Version: §e1.1 [DT/de]");
				c.sendMessage("§7Programmierer: §eDevOne | DevTwo");
				c.sendMessage("§cJeglicher Versuch des Kopierens oder der Selbstbeanspruchung des Plugins ist untersagt.");
				c.sendMessage("");
				c.sendMessage("");
			}
		} return false;
	}
}
