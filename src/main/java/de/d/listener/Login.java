/*
 * Sets the kick text at login: banned players get a ban notice, and while the whitelist is on,
 * players who are not operators get a whitelist notice.
 */
package de.d.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Login implements Listener {

	/**
	 * Highest priority runs this after lower-priority login handlers, so its text is set last.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		if (p.isBanned() == true)
			e.setKickMessage("§7Du wurdest aufgrund §cunerlaubten Fehlverhaltens §7des Servers verwiesen.\n Falls Du einen Antrag auf Aufhebung des Bans stellen möchtest,\nmelde dich bitte in unserem Forum.");
		else if (Bukkit.getServer().hasWhitelist() == true)
			if (p.isOp() != true)
				e.setKickMessage("§7Die Whitelist des Servers ist zurzeit §eaktiv§7.");
	}

}
