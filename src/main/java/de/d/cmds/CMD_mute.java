/*
 * Toggles whether an online player's name is in the shared Main.mute collection: a player not
 * listed is added (muted), a listed one is removed (unmuted). Player senders need system.mute,
 * system.* or operator status, while the console passes without a check. Both paths send the same
 * replies, and only the player path also plays a level-up sound for the sender.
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

public class CMD_mute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(cmd.getName().equalsIgnoreCase("mute")) {

			if(sender instanceof Player) {

				Player p = (Player)sender;

				// Any one of the three grants access; a sender with none of them gets the text
				// held in Main.instance.nop instead.
				if(p.hasPermission("system.mute") | p.hasPermission("system.*") | p.isOp()) {

					// With no name, the syntax line is shown; two or more arguments match no
					// branch and the sender gets no reply.
					if(args.length == 0) {
						p.sendMessage("§cSyntax: §7/mute <Spieler>");

					} else if(args.length == 1) {

						// Bukkit.getPlayer returns only online players and null otherwise, so
						// offline players can't be muted or unmuted here.
						Player target = Bukkit.getPlayer(args[0]);

						if(target == null) {
							p.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");

						} else if(Main.mute.contains(target.getName())) {
							Main.mute.remove(target.getName());
							p.sendMessage("§7Du hast den Mute des Spielers §e" + target.getName() + " §aaufgehoben§7.");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);

							if(target.getPlayer().isOnline()) {
								target.sendMessage("");
								target.sendMessage("§7Dein Mute wurde §aaufgehoben§7.");
								target.sendMessage("");
							}

						} else if(!Main.mute.contains(target.getName())) {
							Main.mute.add(target.getName());
							p.sendMessage("§7Du hast den Spieler §e" + target.getName() + " §7erfolgreich §egemutet§7.");
							target.sendMessage("");
							target.sendMessage("§7Du wurdest soeben wegen §cFehlverhaltens im Chat §7gemutet.");
							target.sendMessage("");
						}
					}

				} else p.sendMessage(Main.instance.nop);

			} else if(sender instanceof ConsoleCommandSender) {

				// The console path has no permission check and plays no sound; otherwise it
				// matches the player path line for line.
				ConsoleCommandSender c = (ConsoleCommandSender)sender;

				if(args.length == 0) {
					c.sendMessage("§cSyntax: §7/mute <Spieler>");

				} else if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);

					if(target == null) {
						c.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");

					} else if(Main.mute.contains(target.getName())) {
						Main.mute.remove(target.getName());
						c.sendMessage("§7Du hast den Mute des Spielers §e" + target.getName() + " §aaufgehoben§7.");

						if(target.getPlayer().isOnline()) {
							target.sendMessage("");
							target.sendMessage("§7Dein Mute wurde §aaufgehoben§7.");
							target.sendMessage("");
						}

					} else if(!Main.mute.contains(target.getName())) {
						Main.mute.add(target.getName());
						c.sendMessage("§7Du hast den Spieler §e" + target.getName() + " §7erfolgreich §egemutet§7.");
						target.sendMessage("");
						target.sendMessage("§7Du wurdest soeben wegen §cFehlverhaltens im Chat §7gemutet.");
						target.sendMessage("");
					}
				}
			}
		}
		// Every path returns false, including the successful ones.
		return false;
	}
}
