// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {
    void setPrefix(String prefix);

    void addPlayer(OfflinePlayer player);
}
