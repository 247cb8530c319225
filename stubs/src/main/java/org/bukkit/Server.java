// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit;

import java.util.Collection;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    PluginManager getPluginManager();

    Collection<? extends Player> getOnlinePlayers();

    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(String name);

    BukkitScheduler getScheduler();

    ScoreboardManager getScoreboardManager();

    PluginCommand getPluginCommand(String name);

    Set<OfflinePlayer> getBannedPlayers();

    Set<OfflinePlayer> getOperators();

    boolean hasWhitelist();

    void shutdown();
}
