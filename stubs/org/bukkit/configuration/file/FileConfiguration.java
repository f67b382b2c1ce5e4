// Stand-in for Bukkit's FileConfiguration, with each path as one flat key.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	public boolean contains(String path) {
		return containsKey(path);
	}

	public String getString(String path) {
		return getProperty(path);
	}

	public void set(String path, String value) {
		setProperty(path, value);
	}
}
