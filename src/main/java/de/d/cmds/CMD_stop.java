/*
 * Shuts the server down after a confirmation step, kicking every online player first. Without
 * arguments, the command only asks the sender to enter /stop confirm. A player with operator
 * status, system.* or system.stop gets a one-second delay before the kicks and shutdown. The
 * console instead starts a fifteen-second countdown of scheduled tasks that announce the remaining
 * time to all players and the console. Every task is timed from the moment of confirmation, so the
 * delays, not the order of the calls, set the order in which they run.
 */
package de.d.cmds;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_stop implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			if(cmd.getName().equalsIgnoreCase("stop")) {

				Player p = (Player)sender;

				// Any one of operator status, system.* or system.stop is enough.
				if(p.isOp() | p.hasPermission("system.*") | p.hasPermission("system.stop")) {

					// A bare /stop only asks for confirmation; a single argument other than
					// confirm prints the syntax; two or more arguments get no reply.
					if(args.length == 0) {
						p.sendMessage("§7Bist du Dir sicher, den Server herunterfahren zu wollen?");
						p.sendMessage("§7Wenn ja, gebe bitte §e/stop confirm §7ein.");

					} else if(args.length == 1) {

						if(args[0].equalsIgnoreCase("confirm")) {
							p.sendMessage("");
							p.sendMessage("§e---");
							p.sendMessage("§7Der Server wird nun heruntergefahren...");
							p.sendMessage("§e---");
							p.sendMessage("");

							// At the normal rate of 20 ticks per second, 20 ticks is about one
							// second; a sync task runs on the main server thread.
							Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {

								@Override
								public void run() {

									// Kicking first gives every player this reason text before the
									// server stops.
									for(Player all : Bukkit.getOnlinePlayers()) {
										all.kickPlayer("§cDer Server wurde heruntergefahren.");
									} Bukkit.getServer().shutdown();
								}

							}, 20L);

						} else p.sendMessage("§cSyntax: §7/stop <confirm>");
					}

				} else p.sendMessage(Main.instance.nop);
			}

		} else if(sender instanceof ConsoleCommandSender) {

			if(cmd.getName().equalsIgnoreCase("stop")) {

				ConsoleCommandSender c = (ConsoleCommandSender)sender;

				// The console needs no permission check.
				if(args.length == 0) {
					c.sendMessage("§7Bist du Dir sicher, den Server herunterfahren zu wollen?");
					c.sendMessage("§7Wenn ja, gebe bitte §e/stop confirm §7ein.");

				} else if(args.length == 1) {

					if(args[0].equalsIgnoreCase("confirm")) {
						c.sendMessage("");
						c.sendMessage("§e---");
						// All delays below count from this moment. At 20 ticks per second, 100
						// ticks is 5 s, leaving 10; 200 ticks is 10 s, leaving 5; each further 20
						// ticks takes one more second off, until 300 ticks (15 s) triggers the
						// shutdown.
						c.sendMessage("§7Der Server wird in §e15 Sekunden §7heruntergefahren.");
						c.sendMessage("§e---");
						c.sendMessage("");

						// This first announcement is scheduled asynchronously, off the main
						// thread, unlike all the later ones, which run synchronously.
						Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.instance, new Runnable() {

							@Override
							public void run() {

								for(Player all : Bukkit.getOnlinePlayers()) {
									all.sendMessage("§e---");
									all.sendMessage("§7Der Server wird in §e10 Sekunden §7heruntergefahren.");
									all.sendMessage("§e---");
								}
								// The console sender c is captured from the enclosing method, so
								// the console sees the same countdown text as the players.
								c.sendMessage("§e---");
								c.sendMessage("§7Der Server wird in §e10 Sekunden §7heruntergefahren.");
								c.sendMessage("§e---");
							}
						}, 100L);

						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {

							@Override
							public void run() {

								for(Player all : Bukkit.getOnlinePlayers()) {
									all.sendMessage("§e---");
									all.sendMessage("§7Der Server wird in §e5 Sekunden §7heruntergefahren.");
									all.sendMessage("§e---");
								}
								c.sendMessage("§e---");
								c.sendMessage("§7Der Server wird in §e5 Sekunden §7heruntergefahren.");
								c.sendMessage("§e---");
							}
						}, 200L);

						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {

							@Override
							public void run() {

								for(Player all : Bukkit.getOnlinePlayers()) {
									all.sendMessage("§e---");
									all.sendMessage("§7Der Server wird in §e4 Sekunden §7heruntergefahren.");
									all.sendMessage("§e---");
								}
								c.sendMessage("§e---");
								c.sendMessage("§7Der Server wird in §e4 Sekunden §7heruntergefahren.");
								c.sendMessage("§e---");
							}
						}, 220L);

						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {

							@Override
							public void run() {

								for(Player all : Bukkit.getOnlinePlayers()) {
									all.sendMessage("§e---");
									all.sendMessage("§7Der Server wird in §e3 Sekunden §7heruntergefahren.");
									all.sendMessage("§e---");
								}
								c.sendMessage("§e---");
								c.sendMessage("§7Der Server wird in §e3 Sekunden §7heruntergefahren.");
								c.sendMessage("§e---");
							}
						}, 240L);

						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {

							@Override
							public void run() {

								for(Player all : Bukkit.getOnlinePlayers()) {
									all.sendMessage("§e---");
									all.sendMessage("§7Der Server wird in §e2 Sekunden §7heruntergefahren.");
									all.sendMessage("§e---");
								}
								c.sendMessage("§e---");
								c.sendMessage("§7Der Server wird in §e2 Sekunden §7heruntergefahren.");
								c.sendMessage("§e---");
							}
						}, 260L);

						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {

							@Override
							public void run() {

								for(Player all : Bukkit.getOnlinePlayers()) {
									all.sendMessage("§e---");
									all.sendMessage("§7Der Server wird in §e1 Sekunde §7heruntergefahren.");
									all.sendMessage("§e---");
								}
								c.sendMessage("§e---");
								c.sendMessage("§7Der Server wird in §e1 Sekunde §7heruntergefahren.");
								c.sendMessage("§e---");
							}
						}, 280L);

						// This is the same kick-then-shutdown step as the player path, but after
						// 300 ticks instead of 20.
						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {

							@Override
							public void run() {

								for(Player all : Bukkit.getOnlinePlayers()) {
									all.kickPlayer("§cDer Server wurde heruntergefahren.");
								} Bukkit.getServer().shutdown();
							}

						}, 300L);
						// Only this branch returns true; every other path ends at the return false
						// below.
						return true;

					} else c.sendMessage("§cSyntax: §7/stop <confirm>");
				}
			}
		} return false;
	}
}
