/*
 * Listens for player joins and server-list pings. Each join records the player's name in the
 * config under their IP. Each ping reloads the config, looks up the name stored for the pinging IP
 * and fills the Motd template's placeholders before setting it as the reply.
 */
package com.rb2750.MotdSet;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class EventHandle implements Listener {
	Main plugin;

	public EventHandle(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void playerJoin(PlayerJoinEvent event) {
		// Remember the player name for this IP, stored with '-' instead of '.' in the key
		plugin.getConfig()
				.set("Ips."
						+ event.getPlayer().getAddress().getAddress().getHostAddress()
								.replace('.', '-'),
								event.getPlayer().getName());
		plugin.saveConfig();
	}

	@EventHandler
	public void onServerListPing(ServerListPingEvent event) {
		// Reloading on every ping picks up edits made to the config file on disk.
		plugin.reloadConfig();
		String Motd = plugin.getConfig().getString("Motd");
		if (Motd == null) {
			return;
		}
		String ip = event
				.getAddress()
				.getHostAddress()
				.replace('.', '-');
		// IPs that have never joined fall back to the literal name Player.
		String playerName = "Player";
		if (plugin.getConfig().contains("Ips." + ip)) {
			playerName = plugin.getConfig().getString("Ips." + ip);
		}
		int ops = 0;
		for(Player player : plugin.getServer().getOnlinePlayers()) {
			if(player.isOp()) {
				ops++;
			}
		}
		Motd = ChatColor.translateAlternateColorCodes('&', Motd);
		// (?i) matches placeholders in any letter case, e.g. {player} or {PLAYER}.
		Motd = Motd.replaceAll("(?i)\\{Player\\}", playerName);
		Motd = Motd.replaceAll("(?i)\\{OnlinePlayers\\}",
				plugin.getServer().getOnlinePlayers().length+"");
		Motd = Motd.replaceAll("(?i)\\{NewLine\\}", "\n");
		Motd = Motd.replaceAll("(?i)\\{OnlineOps\\}", ops+"");
		event.setMotd(Motd);
	}

}
