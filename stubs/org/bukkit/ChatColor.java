// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor {
	public static final String GOLD = "§6", GREEN = "§a", RED = "§c";

	public static String translateAlternateColorCodes(char altChar, String text) {
		// Code letters keep their case here; Bukkit lowercases them.
		return text.replaceAll("\\Q" + altChar + "\\E(?=(?i)[0-9a-fk-or])", "§");
	}
}
