/*
 * Handles /unban by clearing the ban flag of a player looked up by name, whether or not they are
 * online. A player needs op, system.unban or system.*, while the console goes straight through.
 * Both paths share unban, which also checks that exactly one argument was given.
 */
package de.d.cmds;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_unban implements CommandExecutor {

   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if(cmd.getName().equalsIgnoreCase("unban")) {
         if(sender instanceof Player) {
            Player p = (Player)sender;
            if(p.isOp() | p.hasPermission("system.unban") | p.hasPermission("system.*")) {
               unban(p, args);
            } else {
               p.sendMessage(Main.instance.nop);
            }
         } else if(sender instanceof ConsoleCommandSender) {
            unban(sender, args);
         }
      }

      return false;
   }

   private void unban(CommandSender sender, String[] args) {
      if(args.length != 1) {
         sender.sendMessage("§cSyntax: §7/unban <Spieler>");
      } else {
         // Bukkit's getOfflinePlayer returns a player object for any name, so an unknown name
         // reaches isBanned and is reported as not banned rather than as unknown.
         OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
         if(target.isBanned()) {
            target.setBanned(false);
            sender.sendMessage("§7Der Spieler §e" + target.getName() + " §7wurde §aentbannt§7.");
         } else {
            sender.sendMessage("§7Der Spieler §c" + target.getName() + " §7ist nicht gebannt.");
         }
      }
   }
}
