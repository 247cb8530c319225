/*
 * Grants operator status to the online player named in the single argument. Player senders need
 * system.* or operator status, while the console needs neither. Both paths reply to the sender and
 * notify the target. Only the player path names the granting player, plays a level-up sound for
 * the sender and shows a coloured dust effect at the target's location.
 */
package de.d.cmds;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_op implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(cmd.getName().equalsIgnoreCase("op")) {

			if(sender instanceof Player) {

				Player p = (Player)sender;

				// There is no command-specific permission here, unlike /mute: only system.* or
				// existing operator status qualifies.
				if(p.hasPermission("system.*") | p.isOp()) {

					if(args.length == 0) {
						p.sendMessage("§cSyntax: §7/op <Spieler>");

					} else if(args.length == 1) {

						Player target = Bukkit.getPlayer(args[0]);

						// An unknown or offline name ends the command before setOp, so nothing
						// changes.
						if(target == null) {
							p.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
							return false;
						}
						// Naming someone who is already an operator changes nothing, but every
						// message and effect below still goes out.
						target.setOp(true);

						p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde erfolgreich zum Operator ernannt.");
						target.sendMessage("");
						target.sendMessage("§7Du wurdest von §e" + p.getName() + " §7zum Operator ernannt.");
						target.sendMessage("");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						target.playEffect(target.getLocation(), Effect.COLOURED_DUST, 1);
					}

				} else p.sendMessage(Main.instance.nop);

			} else if(sender instanceof ConsoleCommandSender) {
				// The console path skips the permission check, sound and effect, and tells the
				// target without naming who granted it.
				ConsoleCommandSender c = (ConsoleCommandSender)sender;

				if(args.length == 0) {
					c.sendMessage("§cSyntax: §7/op <Spieler>");

				} else if(args.length == 1) {

					Player target = Bukkit.getPlayer(args[0]);

					if(target == null) {
						c.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
						return false;
					}
					target.setOp(true);

					c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde erfolgreich zum Operator ernannt.");
					target.sendMessage("");
					target.sendMessage("§eDu wurdest zum Operator ernannt.");
					target.sendMessage("");
				}
			}
		}
		return false;
	}
}
