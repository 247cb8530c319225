/*
 * Rewrites each chat line into a rank-tagged format chosen by the first matching permission,
 * checked from admin down to premium.
 */
package de.d.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Rang implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// the message becomes part of a format string, so '%' must be escaped
		String msg = e.getMessage().replace("%", "%%");

		// Order decides the rank: a player with both system.mod and system.vip matches the mod
		// branch first and is shown as Moderator. The single | evaluates all three checks.
		if (p.isOp() | p.hasPermission("system.admin") | p.hasPermission("system.*")) {
			// Only this rank colours the message text itself red; the other ranks leave it in the
			// preceding grey.
			e.setFormat("§7» §4Administrator §8| §4" + p.getName() + "§7: §c" + msg );
		} else if (p.hasPermission("system.mod")) {
			e.setFormat("§7» §cModerator §8| §c" + p.getName() + "§7: " + msg );
		} else if (p.hasPermission("system.sup")) {
			e.setFormat("§7» §9Supporter §8| §9" + p.getName() + "§7: " + msg );
		} else if (p.hasPermission("system.builder")) {
			e.setFormat("§7» §bBuilder §8| §b" + p.getName() + "§7: " + msg );
		} else if (p.hasPermission("system.youtuber")) {
			e.setFormat("§7» §5YouTuber §8| §5" + p.getName() + "§7: " + msg );
		} else if (p.hasPermission("system.vip")) {
			e.setFormat("§7» §3VIP §8| §3" + p.getName() + "§7: " + msg );
		} else if (p.hasPermission("system.premium")) {
			e.setFormat("§7» §6Premium §8| §6" + p.getName() + "§7: " + msg );
		} else {
			e.setFormat("§7» §8" + p.getName() + "§7: " + msg );
		}

	}

}
