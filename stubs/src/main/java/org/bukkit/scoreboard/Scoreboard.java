// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.scoreboard;

public interface Scoreboard {
    Team getTeam(String name);

    Team registerNewTeam(String name);
}
