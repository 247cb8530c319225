// Stand-in server: a scoreboard with its teams.
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class StandInScoreboard implements Scoreboard {
    public final Map<String, StandInTeam> teams = new HashMap<>();

    @Override
    public Team getTeam(String name) {
        return teams.get(name);
    }

    @Override
    public Team registerNewTeam(String name) {
        StandInTeam team = new StandInTeam();
        // A name already in use is overwritten here, unlike Bukkit, which throws for a team name
        // that is already registered.
        teams.put(name, team);
        return team;
    }

    public static class StandInTeam implements Team {
        public String prefix = "";
        public final Set<OfflinePlayer> players = new HashSet<>();

        @Override
        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public void addPlayer(OfflinePlayer player) {
            players.add(player);
        }
    }
}
