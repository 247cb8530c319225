/*
 * Toggles a build mode whose state is the presence of a player's name in the shared collection
 * Main.build. Entering adds the name, switches the player to CREATIVE and clears the inventory.
 * Leaving removes the name, switches to ADVENTURE and clears the inventory again, so items taken
 * in creative do not remain. Players with op, system.build or system.* can toggle themselves with
 * no argument, or another online player by giving one name. The console can only toggle a named
 * player.
 */
package de.d.cmds;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_build implements CommandExecutor {

   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if(cmd.getName().equalsIgnoreCase("build")) {
         if(sender instanceof Player) {
            Player p = (Player)sender;
            if(p.isOp() | p.hasPermission("system.build") | p.hasPermission("system.*")) {
               if(args.length == 0) {
                  // Only membership in Main.build is checked, not the current game mode, so a
                  // player who is already creative but not in the set is treated as not building
                  // and is switched into build mode.
                  if(Main.build.contains(p.getName())) {
                     Main.build.remove(p.getName());
                     p.sendMessage("§7Der Baumodus wurde §cdeaktiviert§7.");
                     p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                     // The inventory is cleared in both directions, so nothing carries from
                     // creative into adventure or the other way.
                     p.setGameMode(GameMode.ADVENTURE);
                     p.getInventory().clear();
                  } else if(!Main.build.contains(p.getName())) {
                     Main.build.add(p.getName());
                     p.sendMessage("§7Dein Baumodus wurde §aaktiviert§7.");
                     p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                     p.setGameMode(GameMode.CREATIVE);
                     p.getInventory().clear();
                  }
               } else if(args.length == 1) {
                  Player target = Bukkit.getPlayer(args[0]);
                  // The null test comes first so isOnline() is never called on null, and an
                  // unknown name gets the not-online reply.
                  if(target == null || !target.isOnline()) {
                     p.sendMessage("§7Der Spieler §e" + args[0] + " §7ist zurzeit nicht online.");
                  } else if(Main.build.contains(target.getName())) {
                     Main.build.remove(target.getName());
                     p.sendMessage("§7Dem Spieler §e" + target.getName() + " §7wurde der Baumodus §cdeaktiviert§7.");
                     target.sendMessage("§7Dein Baumodus wurde §cdeaktiviert§7.");
                     target.playSound(target.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                     // Both sender and target hear the sound; if a player names themselves, both
                     // messages and two sounds reach that one player.
                     p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                     target.setGameMode(GameMode.ADVENTURE);
                     target.getInventory().clear();
                  } else if(!Main.build.contains(target.getName())) {
                     Main.build.add(target.getName());
                     p.sendMessage("§7Dem Spieler §e" + target.getName() + " §7wurde der Baumodus §aaktiviert§7.");
                     target.sendMessage("§7Dein Baumodus wurde §aaktiviert§7.");
                     target.playSound(target.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                     p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                     target.setGameMode(GameMode.CREATIVE);
                     target.getInventory().clear();
                  }
               } else {
                  // Two or more arguments only show the syntax hint and toggle nothing.
                  p.sendMessage("§cSyntax: §7/build <Spieler>");
               }
            } else {
               // A player failing the permission check gets the message stored in
               // Main.instance.nop.
               p.sendMessage(Main.instance.nop);
            }
         } else if(sender instanceof ConsoleCommandSender) {
            ConsoleCommandSender c = (ConsoleCommandSender)sender;
            // The console has no game mode of its own, so it must name a player; zero or several
            // arguments give the syntax line. The branches repeat the player path without a sound
            // for the sender.
            if(args.length == 1) {
               Player target = Bukkit.getPlayer(args[0]);
               if(target == null || !target.isOnline()) {
                  c.sendMessage("§7Der Spieler §e" + args[0] + " §7ist zurzeit nicht online.");
               } else if(Main.build.contains(target.getName())) {
                  Main.build.remove(target.getName());
                  c.sendMessage("§7Dem Spieler §e" + target.getName() + " §7wurde der Baumodus §cdeaktiviert§7.");
                  target.sendMessage("§7Dein Baumodus wurde §cdeaktiviert§7.");
                  target.playSound(target.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                  target.setGameMode(GameMode.ADVENTURE);
                  target.getInventory().clear();
               } else if(!Main.build.contains(target.getName())) {
                  Main.build.add(target.getName());
                  c.sendMessage("§7Dem Spieler §e" + target.getName() + " §7wurde der Baumodus §aaktiviert§7.");
                  target.sendMessage("§7Dein Baumodus wurde §aaktiviert§7.");
                  target.playSound(target.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                  target.setGameMode(GameMode.CREATIVE);
                  target.getInventory().clear();
               }
            } else {
               c.sendMessage("§cSyntax: §7/build <Spieler>");
            }
         }
      }

      // Every path returns false, which Bukkit treats as incorrect usage.
      return false;
   }
}
