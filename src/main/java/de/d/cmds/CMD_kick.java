/*
 * Kicks an online player with a reason given either as a number or as one typed word, for
 * permitted players and for the console. Codes 1 to 5 pick fixed German kick texts. Any other
 * second argument is placed verbatim into both the kick text and the confirmation. The console
 * path repeats the same table but has no permission check and plays no confirmation sound.
 */
package de.d.cmds;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_kick implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {

			if (cmd.getName().equalsIgnoreCase("kick")) {
				
				Player p = (Player)sender;
				
				// Uses the non-short-circuit | so all three checks run; the outcome is the same as
				// with ||.
				if (p.isOp() | p.hasPermission("system.kick") | p.hasPermission("system.*")) {
					
					// Zero or one argument gets the syntax hint. More than two arguments match no
					// branch and produce no message.
					if (args.length == 0) {
						
						p.sendMessage("§cSyntax: §7/kick <Spieler> <1,2,3,4,5, eigener Grund (ein Wort)>");
						
					} else if (args.length == 1) {
						
						p.sendMessage("§cSyntax: §7/kick <Spieler> <1,2,3,4,5, eigener Grund (ein Wort)>");
						
					} else if (args.length == 2) {
						
						// Resolves the first argument through Bukkit to an online player, or to
						// null when none matches.
						Player target = Bukkit.getPlayer(args[0]);
						
						if (target != null) {
							
							// Codes are compared as strings, so "01" is not code 1 and falls
							// through to the free-text reason.
							if (args[1].equalsIgnoreCase("1")) {
								
								// The \n splits the kick screen into the reason line and the
								// request line.
								target.kickPlayer("§7Du wurdest aufgrund von §cunerlaubten Spielmodifikationen §7vom Server gekickt.\n Bitte schalte diese ab.");
								// The target's name is read from the player object rather than
								// taken from the typed argument.
								p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cunerlaubte Spielmodifikationen (1) §7vom Server gekickt.");
								p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
								
							} else if (args[1].equalsIgnoreCase("2")) {
								
								target.kickPlayer("§7Du wurdest aufgrund von §cWerbung §7vom Server gekickt.\n Bitte unterlasse dies.");
								p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cWerbung (2) §7vom Server gekickt.");
								p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
								
							} else if (args[1].equalsIgnoreCase("3")) {
								
								target.kickPlayer("§7Du wurdest aufgrund von §cmehrfacher Beleidigung §7vom Server gekickt.\n Bitte gehe respektvoller mit Mitspielern um.");
								p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cmehrfache Beleidigung (3) §7vom Server gekickt.");
								p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
								
							} else if (args[1].equalsIgnoreCase("4")) {
								
								target.kickPlayer("§7Du wurdest aufgrund von §cBugusing §7vom Server gekickt.\n Bitte unterlasse dies.");
								p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cBugusing (4) §7vom Server gekickt.");
								p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
								
							} else if (args[1].equalsIgnoreCase("5")) {
								
								target.kickPlayer("§7Du wurdest aufgrund §cdeines Skins §7vom Server gekickt.\n Bitte ändere ihn.");
								p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cSkin (5) §7vom Server gekickt.");
								p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
								
							} else {
								
								// Example: /kick Alex Spam gives the reason Spam. A reason of two
								// words makes three arguments, which no branch handles.
								target.kickPlayer("§7Du wurdest aufgrund von §c" + args[1] + "§7 vom Server gekickt.");
								p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §c" + args[1] + " §7vom Server gekickt.");
								p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
								
							}
						
						} else {
							
							// Echoes the name as typed, because no player object exists to supply
							// one.
							p.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
							
						}
					
					}
				} else {
					
					p.sendMessage(Main.instance.nop);
					
				}
				
			}
			
		} else if (sender instanceof ConsoleCommandSender) {
			
			// Senders that are neither a player nor the console match no branch and get no message
			// from this method.
			ConsoleCommandSender c = (ConsoleCommandSender)sender;
			
			if (cmd.getName().equalsIgnoreCase("kick")) {
				
				// The console has no permission check and otherwise follows the player path's
				// argument handling.
				if (args.length == 0) {
					
					c.sendMessage("§cSyntax: §7/kick <Spieler> <1,2,3,4,5, eigener Grund (ein Wort)>");
					
				} else if (args.length == 1) {
					
					c.sendMessage("§cSyntax: §7/kick <Spieler> <1,2,3,4,5, eigener Grund (ein Wort)>");
					
				} else if (args.length == 2) {
					
					Player target = Bukkit.getPlayer(args[0]);
					
					if (target != null) {
						
						if (args[1].equalsIgnoreCase("1")) {
							
							// No sound follows on this path.
							target.kickPlayer("§7Du wurdest aufgrund von §cunerlaubten Spielmodifikationen §7vom Server gekickt.\n Bitte schalte diese ab.");
							c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cunerlaubte Spielmodifikationen (1) §7vom Server gekickt.");
							
						} else if (args[1].equalsIgnoreCase("2")) {
							
							target.kickPlayer("§7Du wurdest aufgrund von §cWerbung §7vom Server gekickt.\n Bitte unterlasse dies.");
							c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cWerbung (2) §7vom Server gekickt.");
							
						} else if (args[1].equalsIgnoreCase("3")) {
							
							target.kickPlayer("§7Du wurdest aufgrund von §cmehrfacher Beleidigung §7vom Server gekickt.\n Bitte gehe respektvoller mit Mitspielern um.");
							c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cmehrfache Beleidigung (3) §7vom Server gekickt.");
							
						} else if (args[1].equalsIgnoreCase("4")) {
							
							target.kickPlayer("§7Du wurdest aufgrund von §cBugusing §7vom Server gekickt.\n Bitte unterlasse dies.");
							c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cBugusing (4) §7vom Server gekickt.");
							
						} else if (args[1].equalsIgnoreCase("5")) {
							
							target.kickPlayer("§7Du wurdest aufgrund §cdeines Skins §7vom Server gekickt.\n Bitte ändere ihn.");
							c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cSkin (5) §7vom Server gekickt.");
							
						} else {
							
							target.kickPlayer("§7Du wurdest aufgrund von §c" + args[1] + "§7 vom Server gekickt.");
							c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §c" + args[1] + " §7vom Server gekickt.");
							
						}
					
					} else {
						
						c.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
						
					}
				
				}
			}
			
		}
		
		// The false return lets Bukkit add the command's registered usage text, if any, after each
		// reply.
		return false;
	}

}
