// Stand-in for Bukkit's JavaPlugin: the config is kept in DATA_FOLDER/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private File configFile;

	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		reloadConfig();
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Unlike Bukkit, no defaults from a config.yml in the plugin jar are attached.
	 */
	public void reloadConfig() {
		config.clear();
		if (configFile.exists()) {
			try (InputStream in = new FileInputStream(configFile)) {
				config.load(in);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(configFile)) {
			// Writes Java properties text, not YAML as Bukkit does.
			config.store(out, null);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
