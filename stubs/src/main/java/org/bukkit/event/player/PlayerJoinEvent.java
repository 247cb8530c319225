// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.event.player;

public class PlayerJoinEvent {
    private String joinMessage;

    public PlayerJoinEvent(String joinMessage) {
        this.joinMessage = joinMessage;
    }

    public String getJoinMessage() {
        return joinMessage;
    }

    public void setJoinMessage(String joinMessage) {
        this.joinMessage = joinMessage;
    }
}
