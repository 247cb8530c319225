/*
 * Handles /gm, which sets the game mode of the sender or of a named online player from a digit 0
 * to 3 that indexes two parallel arrays of modes and message names. A player needs op, system.gm
 * or system.* and may name a target, while the console must always name one. Both paths hand a
 * named target to setMode, which looks it up among online players and messages both sides.
 */
package de.d.cmds;

import de.d.main.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_gm implements CommandExecutor {

   /**
    * Index order must match NAMES and the digits accepted in onCommand: "2" gives index 2, so
    * ADVENTURE with "Abenteuermodus".
    */
   private static final GameMode[] MODES = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};
   private static final String[] NAMES = {"Überlebensmodus", "Kreativmodus", "Abenteuermodus", "Zuschauermodus"};

   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if(cmd.getName().equalsIgnoreCase("gm")) {
         // Anything but exactly one of the digits, such as "creative" or "01", gives -1, which
         // both branches reject as a syntax error before the arrays are indexed.
         int mode = args.length == 0 ? -1 : Arrays.asList("0", "1", "2", "3").indexOf(args[0]);
         if(sender instanceof Player) {
            Player p = (Player)sender;
            // The non-short-circuit | evaluates all three checks, but the outcome is the same as
            // with ||.
            if(p.isOp() | p.hasPermission("system.gm") | p.hasPermission("system.*")) {
               if(mode == -1 || args.length > 2) {
                  p.sendMessage("§cSyntax: §7/gm <0,1,2,3> [Spieler]");
               } else if(args.length == 1) {
                  p.setGameMode(MODES[mode]);
                  p.sendMessage("§7Du bist nun im §e" + NAMES[mode] + "§7.");
               } else {
                  setMode(p, args[1], mode);
               }
            } else {
               p.sendMessage(Main.instance.nop);
            }
         } else if(sender instanceof ConsoleCommandSender) {
            ConsoleCommandSender c = (ConsoleCommandSender)sender;
            if(mode == -1 || args.length != 2) {
               c.sendMessage("§cSyntax: §7/gm <0,1,2,3> <Spieler>");
            } else {
               setMode(c, args[1], mode);
            }
         }
      }

      // Returning false makes Bukkit also send the usage text from plugin.yml, if one is defined,
      // even after a successful change.
      return false;
   }

   private void setMode(CommandSender sender, String name, int mode) {
      Player target = Bukkit.getPlayer(name);
      if(target == null) {
         sender.sendMessage("§7Der Spieler §c" + name + "§7 ist zurzeit nicht online.");
      } else {
         target.setGameMode(MODES[mode]);
         sender.sendMessage("§7Der Spieler §e" + target.getName() + " §7ist nun im §e" + NAMES[mode] + "§7.");
         target.sendMessage("§7Du bist nun im §e" + NAMES[mode] + "§7.");
      }
   }
}
