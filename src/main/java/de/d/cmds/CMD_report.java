/*
 * Lets a player report another online player for one of five numbered reasons, and lets staff take
 * over a report. A report is confirmed to the reporter and broadcast to every online player with
 * operator status, system.getreport or system.*. The broadcast includes a hint to run /report
 * <reporter> bearbeiten. That follow-up announces the takeover to staff, teleports the staff
 * member to the named player and tells that player their report is being handled. Nothing is
 * stored between the two calls; the second one just takes the reporter's name.
 */
package de.d.cmds;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_report implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only players can use this command; any other sender, including the console, gets a
		// refusal.
		if(sender instanceof Player) {

			Player p = (Player)sender;

			if(cmd.getName().equalsIgnoreCase("report")) {

				// Fewer than two arguments prints the syntax; three or more match no branch and
				// get no reply.
				if(args.length < 2) {
					p.sendMessage("§cSyntax: §7/report <Spieler> <1,2,3,4,5>");

				} else if(args.length == 2) {

					// args[0] must name an online player for the reason codes and for bearbeiten
					// alike, so a reporter who has logged off can't be taken over.
					Player target = Bukkit.getPlayer(args[0]);

					if(target != null) {

						// Codes 1 to 5 follow the same pattern: confirm to the reporter, then
						// broadcast that code's reason text to every qualifying staff member. A
						// second argument that is neither a code nor bearbeiten produces no reply.
						if(args[1].equalsIgnoreCase("1")) {

							// The \n splits the confirmation into two chat lines.
							p.sendMessage("§7Du hast den Spieler §e" + target.getName() + " §7für §cunerlaubte Spielmodifikationen (1) §7reportet.\n" +
									"Dein Report wird schnellstmöglich bearbeitet.");

							for(Player all : Bukkit.getOnlinePlayers()) {

								// The reporter also receives this broadcast if they hold one of
								// these rights.
								if(all.isOp() | all.hasPermission("system.getreport") | all.hasPermission("system.*")) {
									all.sendMessage("");
									all.sendMessage("§7Report von §e" + p.getName() + "§7:");
									all.sendMessage("§7Reportet: §c" + target.getName());
									all.sendMessage("§7Grund: §eunerlaubte Spielmodifikationen (1)");
									// The hint names the reporter, not the reported player,
									// because bearbeiten moves staff to whoever args[0] names.
									all.sendMessage("§7Zum Bearbeiten des Reports: §e/report " + p.getName() + " §ebearbeiten");
									all.sendMessage("");
								}
							} return false;

						} else if(args[1].equalsIgnoreCase("2")) {

							p.sendMessage("§7Du hast den Spieler §e" + target.getName() + " §7für §cWerbung (2) §7reportet.\n" +
									"Dein Report wird schnellstmöglich bearbeitet.");

							for(Player all : Bukkit.getOnlinePlayers()) {

								if(all.isOp() | all.hasPermission("system.getreport") | all.hasPermission("system.*")) {
									all.sendMessage("");
									all.sendMessage("§7Report von §e" + p.getName() + "§7:");
									all.sendMessage("§7Reportet: §c" + target.getName());
									all.sendMessage("§7Grund: §eWerbung (2)");
									all.sendMessage("§7Zum Bearbeiten des Reports: §e/report " + p.getName() + " §ebearbeiten");
									all.sendMessage("");
								}
							} return false;

						} else if(args[1].equalsIgnoreCase("3")) {

							p.sendMessage("§7Du hast den Spieler §e" + target.getName() + " §7für §cBeleidigung (3)§7 reportet.\n" +
									"Dein Report wird schnellstmöglich bearbeitet.");

							for(Player all : Bukkit.getOnlinePlayers()) {

								if(all.isOp() | all.hasPermission("system.getreport") | all.hasPermission("system.*")) {
									all.sendMessage("");
									all.sendMessage("§7Report von §e" + p.getName() + "§7:");
									all.sendMessage("§7Reportet: §c" + target.getName());
									all.sendMessage("§7Grund: §eBeleidigung (3)");
									all.sendMessage("§7Zum Bearbeiten des Reports: §e/report " + p.getName() + " §ebearbeiten");
									all.sendMessage("");
								}
							} return false;

						} else if(args[1].equalsIgnoreCase("4")) {

							p.sendMessage("§7Du hast den Spieler §e" + target.getName() + " §7für §cBugusing (4)§7 reportet.\n" +
									"Dein Report wird schnellstmöglich bearbeitet.");

							for(Player all : Bukkit.getOnlinePlayers()) {

								if(all.isOp() | all.hasPermission("system.getreport") | all.hasPermission("system.*")) {
									all.sendMessage("");
									all.sendMessage("§7Report von §e" + p.getName() + "§7:");
									all.sendMessage("§7Reportet: §c" + target.getName());
									all.sendMessage("§7Grund: §eBugusing (4)");
									all.sendMessage("§7Zum Bearbeiten des Reports: §e/report " + p.getName() + " §ebearbeiten");
									all.sendMessage("");
								}
							} return false;

						} else if(args[1].equalsIgnoreCase("5")) {

							p.sendMessage("§7Du hast den Spieler §e" + target.getName() + " §7für §cSkin (5)§7 reportet.\n" +
									"Dein Report wird schnellstmöglich bearbeitet.");

							for(Player all : Bukkit.getOnlinePlayers()) {

								if(all.isOp() | all.hasPermission("system.getreport") | all.hasPermission("system.*")) {
									all.sendMessage("");
									all.sendMessage("§7Report von §e" + p.getName() + "§7:");
									all.sendMessage("§7Reportet: §c" + target.getName());
									all.sendMessage("§7Grund: §eSkin (5)");
									all.sendMessage("§7Zum Bearbeiten des Reports: §e/report " + p.getName() + " §ebearbeiten");
									all.sendMessage("");
								}
							} return false;

						} else if(args[1].equalsIgnoreCase("bearbeiten")) {

							// Taking over needs different rights than receiving reports:
							// system.getreport alone is not enough here, while system.admin or
							// system.mod is.
							if(p.isOp() | p.hasPermission("system.admin") | p.hasPermission("system.mod") | p.hasPermission("system.*")) {

								// This looks up the same name as target above, so totp is the same
								// player.
								Player totp = Bukkit.getPlayer(args[0]);

								if(totp != null) {

									if(args.length == 1) {
										p.sendMessage("§cSyntax: §7/report <Spieler> bearbeiten");

									} else if(args.length == 2) {

										for(Player all : Bukkit.getOnlinePlayers()) {

											// The takeover notice goes to operators and holders of
											// system.admin, system.mod or system.*, which is a
											// different set from the report recipients.
											if(all.isOp() | all.hasPermission("system.admin") | all.hasPermission("system.mod") | all.hasPermission("system.*")) {
												all.sendMessage("");
												all.sendMessage("§7Report von §c" + args[0] + "§7:");
												all.sendMessage("§7Der Report von §c" + totp.getName() + " §7wird nun von §e" + p.getName() + " §7bearbeitet.");
												all.sendMessage("");
											}
										}

										// For example, if staff member B runs /report A
										// bearbeiten, every qualifying staff member sees that B
										// handles A's report, B is moved to A's location, and A is
										// told a team member is on it.
										p.teleport(totp);
										p.sendMessage("§7Der Report wird nun von Dir bearbeitet.");
										totp.sendMessage("");
										totp.sendMessage("§7Dein Report wird nun von einem Teammitglied bearbeitet.");
										totp.sendMessage("");
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										return false;

									} else p.sendMessage("§cSyntax: §7/report <Spieler> bearbeiten");

								} else p.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");

							} else p.sendMessage(Main.instance.nop);
						}

					} else p.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
				}
			}

		} else sender.sendMessage("§cFühre diesen Befehl bitte als registrierter Spieler aus.");
		// Reached by every branch except the early returns; the result is false either way.
		return false;
	}
}
