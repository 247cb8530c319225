// Stand-in server: a player, known by name whether online or not.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class StandInPlayer extends Receiver implements Player {
    private final StandInServer server;
    boolean op;
    boolean banned;
    final Set<String> permissions = new HashSet<>();
    public GameMode gameMode = GameMode.SURVIVAL;
    public final List<String> inventory = new ArrayList<>();
    public String displayName;
    public String listName;
    public Location location = new Location();
    public Scoreboard scoreboard;

    StandInPlayer(StandInServer server, String name) {
        super(name);
        this.server = server;
        displayName = listName = name;
    }

    @Override
    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    @Override
    public boolean isBanned() {
        return banned;
    }

    @Override
    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    @Override
    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public boolean hasPermission(String name) {
        // Operator status grants nothing here, unlike Bukkit, where an op holds every permission
        // that defaults to op.
        return permissions.contains(name);
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public void setPlayerListName(String name) {
        if (!name.equals(listName)) {
            sendMessage("tab list name: " + name);
        }
        listName = name;
    }

    @Override
    public void kickPlayer(String message) {
        sendMessage("kicked: " + message);
        server.quit(this);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    @Override
    public void playEffect(Location loc, Effect effect, int data) {
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        // Also tells the player the new mode, which Bukkit's setGameMode does not do.
        sendMessage("game mode: " + mode);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory::clear;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Entity destination) {
        location = destination.getLocation();
        sendMessage("teleported to " + ((Player) destination).getName());
        return true;
    }
}
