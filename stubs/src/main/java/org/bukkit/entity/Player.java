// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Bukkit reaches Entity and hasPermission through HumanEntity, while this stub declares both
 * directly.
 */
public interface Player extends OfflinePlayer, CommandSender, Entity {
    boolean hasPermission(String name);

    void setDisplayName(String name);

    void setPlayerListName(String name);

    void kickPlayer(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playEffect(Location loc, Effect effect, int data);

    void setGameMode(GameMode mode);

    PlayerInventory getInventory();

    void setScoreboard(Scoreboard scoreboard);
}
