/*
 * Handles /ban for players and the console: it finds an online player by name, kicks them with a
 * message built from a numbered reason, sets them banned with setBanned(true) and reports back to
 * the sender. Players must be op or hold system.ban or system.*, and may pick reason codes 1 to 5.
 * An unknown code shows the reason list again and bans nobody. The console path has no permission
 * check, knows codes 1 to 3, and uses any other second argument as a free-text reason. A target
 * who is not online gets a "not online" reply and nothing changes.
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

public class CMD_ban implements CommandExecutor {

   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if(cmd.getName().equalsIgnoreCase("ban")) {
         if(sender instanceof Player) {
            Player p = (Player)sender;
            // The bitwise | evaluates all three checks without short-circuiting, and any one being
            // true admits the player, so an op passes even without either permission node.
            if(p.isOp() | p.hasPermission("system.ban") | p.hasPermission("system.*")) {
               // Argument count picks the action: none gives a one-line syntax hint, one (just a
               // name) also lists the reason codes, and exactly two performs the ban; three or
               // more arguments produce no reply at all.
               if(args.length == 0) {
                  p.sendMessage("§cSyntax: §7/ban <Spieler> <1,2,3,4,5>");
               } else {
                  if(args.length == 1) {
                     p.sendMessage("§cSyntax: §7/ban <Spieler> <1,2,3,4,5>");
                     p.sendMessage("§7» §e1§7: §cHacking");
                     p.sendMessage("§7» §e2§7: §cWerbung");
                     p.sendMessage("§7» §e3§7: §cBeleidigung");
                     p.sendMessage("§7» §e4§7: §cBugusing");
                     p.sendMessage("§7» §e5§7: §cSkin");
                  } else if(args.length == 2) {
                     // Bukkit.getPlayer searches only online players and returns null otherwise,
                     // which the final else reports, so an offline name cannot be banned with this
                     // command.
                     Player target = Bukkit.getPlayer(args[0]);
                     if(target != null) {
                        // Codes are compared as plain strings, so "1" matches but "01" or "1.0" do
                        // not; each of the five branches runs the same steps: kick with the reason
                        // text, confirm to the sender, click sound, set banned.
                        if(args[1].equalsIgnoreCase("1")) {
                           // The kick text uses \n for line breaks on the disconnect screen and
                           // §-prefixed colour codes for formatting.
                           target.kickPlayer("§7Du wurdest aufgrund von §cunerlaubten Spielmodifikationen §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum oder auf unserem TeamSpeak-Server.");
                           p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cunerlaubte Spielmodifikationen (1) §7des Servers verwiesen.");
                           p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 1.0F);
                           target.setBanned(true);
                        } else if(args[1].equalsIgnoreCase("2")) {
                           target.kickPlayer("§7Du wurdest aufgrund von §cWerbung §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum oder auf unserem TeamSpeak-Server.");
                           p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cWerbung (2) §7des Servers verwiesen");
                           p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 1.0F);
                           target.setBanned(true);
                        } else if(args[1].equalsIgnoreCase("3")) {
                           target.kickPlayer("§7Du wurdest aufgrund von §cmehrfacher Beleidigung §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum oder auf unserem TeamSpeak-Server.");
                           p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cmehrfache Beleidigung (3) §7des Servers verwiesen.");
                           p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 1.0F);
                           target.setBanned(true);
                        } else if(args[1].equalsIgnoreCase("4")) {
                           target.kickPlayer("§7Du wurdest aufgrund von §cBugusing §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum oder auf unserem TeamSpeak-Server.");
                           p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cBugusing (4) §7des Servers verwiesen.");
                           p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 1.0F);
                           target.setBanned(true);
                        } else if(args[1].equalsIgnoreCase("5")) {
                           target.kickPlayer("§7Du wurdest aufgrund §cdeines Skins §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum oder auf unserem TeamSpeak-Server.");
                           p.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cSkin (5) §7des Servers verwiesen.");
                           p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 1.0F);
                           target.setBanned(true);
                        } else {
                           p.sendMessage("§cSyntax: §7/ban <Spieler> <1,2,3,4,5>");
                           p.sendMessage("§7» §e1§7: §cHacking");
                           p.sendMessage("§7» §e2§7: §cWerbung");
                           p.sendMessage("§7» §e3§7: §cBeleidigung");
                           p.sendMessage("§7» §e4§7: §cBugusing");
                           p.sendMessage("§7» §e5§7: §cSkin");
                        }
                     } else {
                        p.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
                     }
                  }
               }
            } else {
               // A player failing the permission check gets the message stored in
               // Main.instance.nop.
               p.sendMessage(Main.instance.nop);
            }
         }

         // The console path has no permission check; zero or one argument only prints a syntax
         // line that lists codes 1 to 3, and more than two arguments print nothing.
         if(sender instanceof ConsoleCommandSender) {
            ConsoleCommandSender c = (ConsoleCommandSender)sender;
            if(args.length == 0) {
               c.sendMessage("§cSyntax: §7/ban <Spieler> <1,2,3>");
            } else if(args.length == 1) {
               c.sendMessage("§cSyntax: §7/ban <Spieler> <1,2,3>");
            } else if(args.length == 2) {
               Player target = Bukkit.getPlayer(args[0]);
               if(target != null) {
                  // The console's kick texts name only the forum as a contact channel, and no
                  // sound is played because the console has no location.
                  if(args[1].equalsIgnoreCase("1")) {
                     target.kickPlayer("§7Du wurdest aufgrund von §cunerlaubten Spielmodifikationen §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum.");
                     c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cunerlaubte Spielmodifikationen (1) §7des Servers verwiesen.");
                     target.setBanned(true);
                  } else if(args[1].equalsIgnoreCase("2")) {
                     target.kickPlayer("§7Du wurdest aufgrund von §cWerbung §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum.");
                     c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cWerbung (2) §7des Servers verwiesen");
                     target.setBanned(true);
                  } else if(args[1].equalsIgnoreCase("3")) {
                     target.kickPlayer("§7Du wurdest aufgrund von §cmehrfacher Beleidigung §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum.");
                     c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §cmehrfache Beleidigung (3) §7des Servers verwiesen.");
                     target.setBanned(true);
                  } else {
                     // Any other code becomes the reason itself: "/ban name Spam" kicks with
                     // "Spam" inserted into the coloured text and still bans. A multi-word reason
                     // such as "very rude" makes args.length 3, so nothing happens.
                     target.kickPlayer("§7Du wurdest aufgrund von §c" + args[1] + "§7 des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum.");
                     c.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde mit dem Grund §c" + args[1] + " §7des Servers verwiesen.");
                     target.setBanned(true);
                  }
               } else {
                  c.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
               }
            }
         }
      }

      // Every path ends here, and Bukkit treats a false return from onCommand as incorrect usage.
      return false;
   }
}
