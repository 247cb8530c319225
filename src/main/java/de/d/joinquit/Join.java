/*
 * On every join, suppresses the join message by nulling it and reruns Main.setUp for all online
 * players, the newcomer included.
 */
package de.d.joinquit;

import de.d.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		e.setJoinMessage(null);
		for (Player all : Bukkit.getOnlinePlayers())
			Main.setUp(all);
	}

}
