// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    boolean isOnline();

    boolean isBanned();

    void setBanned(boolean banned);

    Player getPlayer();

    boolean isOp();

    void setOp(boolean value);
}
