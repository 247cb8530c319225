/*
 * Answers /baninfo from Bukkit's ban list without changing anything: with no argument it reports
 * how many players are banned, and with one name it reports whether that player is in the list.
 * Players need op, system.baninfo or system.*, while the console path has no check. Two or more
 * arguments get no reply on either path.
 */
package de.d.cmds;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_baninfo implements CommandExecutor {

   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if(cmd.getName().equalsIgnoreCase("baninfo")) {
         if(sender instanceof Player) {
            Player p = (Player)sender;
            if(p.isOp() | p.hasPermission("system.baninfo") | p.hasPermission("system.*")) {
               if(args.length == 0) {
                  // Count wording: 0 gives the "keine" line, 1 the singular "ein" line, and any
                  // larger size is printed as a number, e.g. 4 banned players yield "§c4 §7Spieler
                  // gebannt".
                  if(Bukkit.getServer().getBannedPlayers().isEmpty()) {
                     p.sendMessage("§7Es sind zurzeit keine gebannten Spieler registriert.");
                  } else if(Bukkit.getServer().getBannedPlayers().size() == 1) {
                     p.sendMessage("§7Es ist zurzeit §cein §7Spieler gebannt.");
                  } else {
                     p.sendMessage("§7Es sind zurzeit §c" + Bukkit.getServer().getBannedPlayers().size() + " §7Spieler gebannt.");
                  }
               } else if(args.length == 1) {
                  // The name is turned into an OfflinePlayer without a null check, and the answer
                  // depends only on whether the banned set contains an equal OfflinePlayer; the
                  // player does not need to be online.
                  OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
                  // Blank lines before and after frame the info block in chat.
                  p.sendMessage("");
                  p.sendMessage("§7Ban-Info für §e" + args[0]);
                  if(Bukkit.getServer().getBannedPlayers().contains(target)) {
                     p.sendMessage("§7Gebannt: §aJa");
                  } else {
                     p.sendMessage("§7Gebannt: §cNein");
                  }

                  p.sendMessage("");
               }
            }
         } else if(sender instanceof ConsoleCommandSender) {
            // The console gets the same replies, with "Ban-Info:" in the header instead of
            // "Ban-Info für".
            ConsoleCommandSender c = (ConsoleCommandSender)sender;
            if(args.length == 0) {
               if(Bukkit.getServer().getBannedPlayers().isEmpty()) {
                  c.sendMessage("§7Es sind zurzeit keine gebannten Spieler registriert.");
               } else if(Bukkit.getServer().getBannedPlayers().size() == 1) {
                  c.sendMessage("§7Es ist zurzeit §cein §7Spieler gebannt.");
               } else {
                  c.sendMessage("§7Es sind zurzeit §c" + Bukkit.getServer().getBannedPlayers().size() + " §7Spieler gebannt.");
               }
            } else if(args.length == 1) {
               OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
               c.sendMessage("");
               c.sendMessage("§7Ban-Info: §e" + args[0]);
               if(Bukkit.getServer().getBannedPlayers().contains(target)) {
                  c.sendMessage("§7Gebannt: §aJa");
               } else {
                  c.sendMessage("§7Gebannt: §cNein");
               }

               c.sendMessage("");
            }
         }
      }

      // All paths return false, which Bukkit reads as incorrect usage.
      return false;
   }
}
