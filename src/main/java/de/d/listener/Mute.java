/*
 * Cancels chat from players whose names are in the mute list, and from anyone without the bypass
 * permission while the global mute list holds any entry.
 */
package de.d.listener;

import de.d.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Mute implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (Main.mute.contains(p.getName())) {
			e.setCancelled(true);
			p.sendMessage("");
			p.sendMessage("§7Du bist zurzeit wegen §cFehlverhaltens im Chat §7gemutet.");
			p.sendMessage("");
		} else
			if (!Main.gbmute.isEmpty() && !p.hasPermission("system.globalmute-bypass")) {
				e.setCancelled(true);
				p.sendMessage("");
				p.sendMessage("§7Der globale Mute ist zurzeit §caktiv§7.");
				p.sendMessage("");
			}
	}

}
