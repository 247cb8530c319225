/*
 * Toggles a server-wide mute recorded in the shared Main.gbmute collection, for players with the
 * right permission and for the console. An empty collection means the mute is off. Turning it on
 * fills the collection with the names of everyone online, and turning it off clears it. Both
 * sender paths repeat the same logic and differ only in the permission check and in who gets the
 * confirmation.
 */
package de.d.cmds;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_globalmute implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("globalmute")) {

			if (sender instanceof Player) {
				
				Player p = (Player)sender;
				
				// Uses the non-short-circuit | so all three checks run; the outcome is the same as
				// with ||.
				if (p.isOp() | p.hasPermission("system.globalmute") | p.hasPermission("system.*")) {
					
					if (args.length == 0) {

						// The state is read once before the loop, so every iteration takes the
						// same branch even though the loop itself changes the collection.
						boolean aktiv = !Main.gbmute.isEmpty();
						for (Player all : Bukkit.getOnlinePlayers()) {
							
							if (aktiv) {
								
								Main.gbmute.clear();
								// Because this confirmation sits inside the loop, the sender
								// receives it once per online player.
								p.sendMessage("");
								p.sendMessage("§7Du hast den globalen Mute §aaufgehoben§7.");
								p.sendMessage("");
							    all.sendMessage("");
							    all.sendMessage("§7Der globale Mute wurde §aaufgehoben§7.");
							    all.sendMessage("");
								
							} else if (!aktiv) {
								
								// Only the names of players online at this moment are recorded.
								Main.gbmute.add(all.getName());
								p.sendMessage("");
								p.sendMessage("§7Du hast den globalen Mute §caktiviert§7.");
								p.sendMessage("");
								all.sendMessage("");
								all.sendMessage("§7Der globale Mute wurde soeben §caktiviert§7.");
								all.sendMessage("");
								
							}
							
						}
					
					} else {
					    
						p.sendMessage("§cSyntax: §7/globalmute");
						
					}
				
				} else {
					
					p.sendMessage(Main.instance.nop);
					
				}
				
			} else if (sender instanceof ConsoleCommandSender) {
				
				ConsoleCommandSender c = (ConsoleCommandSender)sender;
				
				if (args.length == 0) {

					// With nobody online the loop never runs, so the console toggles nothing and
					// gets no reply.
					boolean aktiv = !Main.gbmute.isEmpty();
					for (Player all : Bukkit.getOnlinePlayers()) {
						
						if (aktiv) {
							
							Main.gbmute.clear();
							c.sendMessage("");
							c.sendMessage("§7Du hast den globalen Mute §aaufgehoben§7.");
							c.sendMessage("");
						    all.sendMessage("");
						    all.sendMessage("§7Der globale Mute wurde §aaufgehoben§7.");
						    all.sendMessage("");
							
						} else if (!aktiv) {
							
							Main.gbmute.add(all.getName());
							c.sendMessage("");
							c.sendMessage("§7Du hast den globalen Mute §caktiviert§7.");
							c.sendMessage("");
							all.sendMessage("");
							all.sendMessage("§7Der globale Mute wurde soeben §caktiviert.");
							all.sendMessage("");
							
						}
						
					}
				
				} else {
				    
					c.sendMessage("§cSyntax: §7/globalmute");
					
				}
				
			}
			
		}
		
		// A false return makes Bukkit send the command's registered usage text, if any, on every
		// path.
		return false;
	}

}
