/*
 * Plugin entry point: on enable it writes a default Motd template to the config if none exists,
 * then registers the listener that serves it. The /motd command either previews the current
 * template rendered for the sender, or, with set and the Motd.Set permission, joins the remaining
 * arguments into a new template, saves it and echoes it rendered.
 */
package com.rb2750.MotdSet;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// Writes the default only when the key is absent, so an edited template survives restarts.
		if(!getConfig().contains("Motd")) {
			getConfig().set("Motd", "&bHey there, {Player}{NewLine}&aOps online: {OnlineOps}, &aPlayers online: {OnlinePlayers}");
			saveConfig();
		}
		getServer().getPluginManager().registerEvents(new EventHandle(this),
				this);
	}

	@Override
	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		if (command.getName().equalsIgnoreCase("Motd")) {
			if (args.length <= 0) {
				reloadConfig();
				String Motd = getConfig().getString("Motd");
				if (Motd == null) {
					// Returning false makes Bukkit show the command's usage text.
					return false;
				}
				String playerName = sender.getName();
				Motd = ChatColor.translateAlternateColorCodes('&', Motd);
				Motd = Motd.replaceAll("(?i)\\{Player\\}", playerName);
				Motd = Motd.replaceAll("(?i)\\{OnlinePlayers\\}",
						getServer().getOnlinePlayers().length + "");
				Motd = Motd.replaceAll("(?i)\\{NewLine\\}", "\n");
				int ops = 0;
				for(Player player : getServer().getOnlinePlayers()) {
					if(player.isOp()) {
						ops++;
					}
				}
				Motd = Motd.replaceAll("(?i)\\{OnlineOps\\}", ops+"");
				sender.sendMessage(ChatColor.GOLD + "Motd:");
				sender.sendMessage(Motd);
				return true;
			} else {
				if (args[0].equalsIgnoreCase("set")) {
					if (args.length > 1) {
						if (sender.hasPermission("Motd.Set")) {
							// Rebuilds the text from args 1 onward with single spaces, e.g. "set
							// &aHi {Player}" gives "&aHi {Player}"; the raw template with & codes
							// is what gets saved.
							String Motd = "";
							for (int i = 1; i < args.length; i++) {
								Motd += args[i] + " ";
							}
							Motd = Motd.trim();
							getConfig().set("Motd", Motd);

							saveConfig();
							
							String playerName = sender.getName();
							// Converts every & to the section sign, not only those followed by a
							// colour code.
							Motd = Motd.replace("&", "§");
							Motd = Motd.replaceAll("(?i)\\{Player\\}", playerName);
							Motd = Motd.replaceAll("(?i)\\{OnlinePlayers\\}", getServer().getOnlinePlayers().length + "");
							Motd = Motd.replaceAll("(?i)\\{NewLine\\}", "\n");
							int ops = 0;
							for(Player player : getServer().getOnlinePlayers()) {
								if(player.isOp()) {
									ops++;
								}
							}
							Motd = Motd.replaceAll("(?i)\\{OnlineOps\\}", ops+"");
							
							sender.sendMessage(ChatColor.GREEN
									+ "Set the motd to: " + Motd);
							return true;
						} else {
							sender.sendMessage(ChatColor.RED
									+ "You don't have permission!");
						}
					} else {
						sender.sendMessage(ChatColor.RED
								+ "Usage: /motd set [Motd]");
					}
				} else {
					sender.sendMessage(ChatColor.RED
							+ "Usage: /motd set [Motd]");
				}
				// Returns true even for the error cases, since the messages above already tell the
				// sender what went wrong.
				return true;
			}
		}
		return false;
	}
}
