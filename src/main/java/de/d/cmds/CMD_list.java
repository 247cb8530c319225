/*
 * Reports how many players are online, in German with singular and plural wording, to permitted
 * players and to the console.
 */
package de.d.cmds;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_list implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("list")) {

			if (sender instanceof Player) {
				
				Player p = (Player)sender;
				
				// Uses the non-short-circuit | so all three checks run; the result is the same as
				// with ||.
				if (p.isOp() | p.hasPermission("system.list") | p.hasPermission("system.*")) {
					
					if (args.length == 0) {
						
						// Each branch asks Bukkit for the online count afresh. A count of 0 says
						// keine, 1 says ein, and any larger count, say 7, is printed as the
						// number.
						if (Bukkit.getOnlinePlayers().size() == 0) {
							
							p.sendMessage("§7Es befinden sich zurzeit §ekeine §7Spieler auf dem Server.");
							
						} else if (Bukkit.getOnlinePlayers().size() == 1) {
							
							p.sendMessage("§7Es befindet sich zurzeit §eein §7Spieler auf dem Server.");
							
						} else if (Bukkit.getOnlinePlayers().size() > 1) {
							
							p.sendMessage("§7Es befinden sich zurzeit §e" + Bukkit.getOnlinePlayers().size() + " §7Spieler auf dem Server.");
							
						}
					
					} else {
						
						p.sendMessage("§cSyntax: §7/list");
						
					}
					
				} else {
					
					// Sends the text held in Main.instance.nop to a player who passes none of the
					// three checks.
					p.sendMessage(Main.instance.nop);
					
				}
				
			} else if (sender instanceof ConsoleCommandSender) {
				
				ConsoleCommandSender c = (ConsoleCommandSender)sender;
				
				// The console path skips the permission check but otherwise matches the player
				// path.
				if (args.length == 0) {
					
					if (Bukkit.getOnlinePlayers().size() == 0) {
						
						c.sendMessage("§7Es befinden sich zurzeit §ekeine §7Spieler auf dem Server.");
						
					} else if (Bukkit.getOnlinePlayers().size() == 1) {
						
						c.sendMessage("§7Es befindet sich zurzeit §eein §7Spieler auf dem Server.");
						
					} else if (Bukkit.getOnlinePlayers().size() > 1) {
						
						c.sendMessage("§7Es befinden sich zurzeit §e" + Bukkit.getOnlinePlayers().size() + " §7Spieler auf dem Server.");
						
					}
				
				} else {
					
					c.sendMessage("§cSyntax: §7/list");
					
				}
				
			}
			
		}

		// A false return lets Bukkit follow up with the command's registered usage text, if one is
		// set.
		return false;
	}

}
