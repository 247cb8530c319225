// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
    public enum Result {
        ALLOWED, KICK_BANNED, KICK_WHITELIST
    }

    private final Player player;
    /**
     * Fixed at construction in this stub, while Bukkit lets listeners change it with setResult,
     * allow or disallow.
     */
    private final Result result;
    private String message;

    public PlayerLoginEvent(Player player, Result result, String message) {
        this.player = player;
        this.result = result;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public Result getResult() {
        return result;
    }

    public String getKickMessage() {
        return message;
    }

    public void setKickMessage(String message) {
        this.message = message;
    }
}
