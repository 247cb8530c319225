/*
 * Shows a help list whose length grows with the player's rank, from a basic tier up to operators.
 * The four branches are built from negated permission checks so that exactly one of them matches.
 * Op or system.* wins over system.admin, which wins over system.mod, and a player with none of
 * these gets the basic list. Each list ends with a chest-open sound for the player. The console
 * and other non-player senders are refused.
 */
package de.d.cmds;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_help implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The sender is checked before the command name, so a non-player gets the refusal for any
		// command routed to this executor.
		if (sender instanceof Player) {

			Player p = (Player)sender;

			if (cmd.getName().equalsIgnoreCase("help")) {
			
				// The non-short-circuit & evaluates every permission check; the result is the same
				// as with &&.
				if (!p.isOp() & !p.hasPermission("system.admin") & !p.hasPermission("system.mod") & !p.hasPermission("system.*")) {
					
					if (args.length == 0) {
						
						p.sendMessage("");
						p.sendMessage("§7---------------------------");
						p.sendMessage("§7Folgende Befehle bist Du befugt auszuführen:");
						p.sendMessage("§7» §e/help §7- Zeigt diese Hilfeseite an");
						p.sendMessage("§7» §e/report §7- Reportet Regelverstoßer");
						p.sendMessage("§7Weitere Befehle werden indes noch hinzugefügt.");
						p.sendMessage("§7---------------------------");
						p.sendMessage("");
						// Plays the chest-open sound at the player's own location with volume 1
						// and pitch 1.
						p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
						
					} else {
					
						p.sendMessage("§cSyntax: §7/help");
						
					}
					
				} else if (p.hasPermission("system.mod") & !p.hasPermission("system.admin") & !p.hasPermission("system.*") & !p.isOp()) {
					
					// Reached for system.mod without admin, wildcard or op, so a player holding
					// both mod and admin falls through to the admin branch.
					if (args.length == 0) {
						
						p.sendMessage("");
						p.sendMessage("§7---------------------------");
						p.sendMessage("§7Folgende Befehle bist Du befugt auszuführen:");
						p.sendMessage("§7» §e/help §7- Zeigt diese Hilfeseite an");
						p.sendMessage("§7» §e/report §7- Reportet Regelverstoßer");
						p.sendMessage("§7» §e/ban §7 - Sperrt Regelverstoßer");
						p.sendMessage("§7» §e/baninfo §7- Zeigt Ban-Infos");
						p.sendMessage("§7» §e/kick §7- Kickt Regelverstoßer");
						p.sendMessage("§7» §e/gm §7- Setzt in verschiedene Spielemodi");
						p.sendMessage("§7» §e/unban §7- Entsperrt Regelverstoßer");
						p.sendMessage("§7Weitere Befehle werden indes noch hinzugefügt.");
						p.sendMessage("§7---------------------------");
						p.sendMessage("");
						p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
						
					} else {
					
						p.sendMessage("§cSyntax: §7/help");
						
					}
					
					
				} else if (p.hasPermission("system.admin") & !p.hasPermission("system.*") & !p.isOp()) {
					
					// Reached when system.admin is held without system.* or op, whether or not
					// system.mod is also held; this list adds /rl to the mod list.
					if (args.length == 0) {
						
						p.sendMessage("");
						p.sendMessage("§7---------------------------");
						p.sendMessage("§7Folgende Befehle bist Du befugt auszuführen:");
						p.sendMessage("§7» §e/help §7- Zeigt diese Hilfeseite an");
						p.sendMessage("§7» §e/report §7- Reportet Regelverstoßer");
						p.sendMessage("§7» §e/ban §7 - Sperrt Regelverstoßer");
						p.sendMessage("§7» §e/baninfo §7- Zeigt Ban-Infos");
						p.sendMessage("§7» §e/kick §7- Kickt Regelverstoßer");
						p.sendMessage("§7» §e/gm §7- Setzt in verschiedene Spielemodi");
						p.sendMessage("§7» §e/unban §7- Entsperrt Regelverstoßer");
						p.sendMessage("§7» §e/rl §7- Restartet den Server");
						p.sendMessage("§7Weitere Befehle werden indes noch hinzugefügt.");
						p.sendMessage("§7---------------------------");
						p.sendMessage("");
						p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
						
					} else {
					
						p.sendMessage("§cSyntax: §7/help");
						
					}					
					
				} else if (p.hasPermission("system.*") | p.isOp()) {
					
					// Reached for op or system.*. This tier has no syntax branch, so with
					// arguments it sends no message at all.
					if (args.length == 0) {
						
						p.sendMessage("");
						p.sendMessage("§7---------------------------");
						p.sendMessage("§7Folgende Befehle bist Du befugt auszuführen:");
						p.sendMessage("§7» §e/help §7- Zeigt diese Hilfeseite an");
						p.sendMessage("§7» §e/report §7- Reportet Regelverstoßer");
						p.sendMessage("§7» §e/ban §7 - Sperrt Regelverstoßer");
						p.sendMessage("§7» §e/baninfo §7- Zeigt Ban-Infos");
						p.sendMessage("§7» §e/kick §7- Kickt Regelverstoßer");
						p.sendMessage("§7» §e/gm §7- Setzt in verschiedene Spielemodi");
						p.sendMessage("§7» §e/unban §7- Entsperrt Regelverstoßer");
						p.sendMessage("§7» §e/rl §7- Restartet den Server");
						p.sendMessage("§7» §e/op §7- Verleiht Operator-Rechte");
						p.sendMessage("§7» §e/deop §7- Entfernt Operator-Rechte");
						p.sendMessage("§7» §e/stop §7- Fährt den Server herunter");
						p.sendMessage("§7Weitere Befehle werden indes noch hinzugefügt.");
						p.sendMessage("§7---------------------------");
						p.sendMessage("");
						p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
					}
					
				}
				
			}
			
		} else {
			
			// Sent without colour codes to the console or any other non-player sender.
			sender.sendMessage("Führe diesen Befehl bitte als registrierter Spieler aus.");
			
		}
		
		// Returns false on every path, which Bukkit treats as a usage error and answers with the
		// command's registered usage text, if any.
		return false;
	}

}
