/*
 * Revokes operator status from an online player for /deop, sent either by a player with op,
 * system.deop or system.* or by the console. The target is removed from the set returned by
 * getOperators() if listed, has setOp(false) called and is then kicked with a notice, and the
 * sender gets a confirmation. Targets without op and names not online only produce a message.
 */
package de.d.cmds;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_deop implements CommandExecutor {

   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if(cmd.getName().equalsIgnoreCase("deop")) {
         if(sender instanceof Player) {
            Player p = (Player)sender;
            if(p.isOp() | p.hasPermission("system.*") | p.hasPermission("system.deop")) {
               if(args.length == 0) {
                  p.sendMessage("§cSyntax: §7/deop <Spieler>");
               } else if(args.length == 1) {
                  Player target = Bukkit.getPlayer(args[0]);
                  if(target != null) {
                     if(target.isOp()) {
                        // The contains test guards the remove; either way, setOp(false) below is
                        // then called on the target itself.
                        if(Bukkit.getServer().getOperators().contains(target)) {
                           Bukkit.getServer().getOperators().remove(target);
                        }

                        // setOp(false) runs before the kick, so the player has already lost op
                        // when disconnected.
                        target.setOp(false);
                        target.kickPlayer("§7Dir wurden soeben die §eOperator-Rechte §7entzogen.");
                        // The confirmation does not include the target's name.
                        p.sendMessage("§7Du hast dem Spieler die §eOperator-Rechte §7vollständig entzogen.");
                     } else {
                        p.sendMessage("§7Der Spieler §c" + target.getName() + " §7besitzt keine Operator-Rechte.");
                     }
                  } else {
                     p.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
                  }
               }
            }
         } else if(sender instanceof ConsoleCommandSender) {
            // The console runs the same steps without a permission check; as on the player path,
            // more than one argument gets no reply.
            ConsoleCommandSender c = (ConsoleCommandSender)sender;
            if(args.length == 0) {
               c.sendMessage("§cSyntax: §7/deop <Spieler>");
            } else if(args.length == 1) {
               Player target = Bukkit.getPlayer(args[0]);
               if(target != null) {
                  if(target.isOp()) {
                     if(Bukkit.getServer().getOperators().contains(target)) {
                        Bukkit.getServer().getOperators().remove(target);
                     }

                     target.setOp(false);
                     target.kickPlayer("§7Dir wurden soeben die §eOperator-Rechte §7entzogen.");
                     c.sendMessage("§7Du hast dem Spieler die §eOperator-Rechte §7vollständig entzogen.");
                  } else {
                     c.sendMessage("§7Der Spieler §c" + target.getName() + " §7besitzt keine Operator-Rechte.");
                  }
               } else {
                  c.sendMessage("§7Der Spieler §c" + args[0] + "§7 ist zurzeit nicht online.");
               }
            }
         }
      }

      // Every path returns false, which Bukkit reads as incorrect usage.
      return false;
   }
}
