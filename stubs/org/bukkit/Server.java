// Stand-in for Bukkit's Server, and the start (args: [plugins folder]); reads standard input to its end, a line at a time:
// "join NAME IP [op]", "ping IP" (prints the MOTD), or "NAME LABEL [ARGS...]": the player NAME runs a command.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	Map<String, Player> players = new LinkedHashMap<>();
	List<Listener> listeners = new ArrayList<>();

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	/**
	 * Returns this server itself, while Bukkit returns a separate plugin manager object.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored; Bukkit rejects a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in registration order with no priorities, unlike Bukkit's priority
				// ordering.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(args.length > 0 ? args[0] : "plugins", yml.getProperty("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			Player player = server.players.get(words[0]);
			if (words[0].equals("join")) {
				InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(words[2]), 25565);
				player = new Player(words[1], address, words.length > 3 && words[3].equals("op"));
				server.players.put(words[1], player);
				server.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("ping")) {
				ServerListPingEvent event = new ServerListPingEvent(InetAddress.getByName(words[1]));
				server.callEvent(event);
				System.out.println(event.getMotd());
			} else if (player != null && !plugin.onCommand(player, new Command(words[1]), words[1],
					Arrays.copyOfRange(words, 2, words.length))) {
				player.sendMessage(yml.getProperty("usage").replace("<command>", words[1]));
			}
		}
	}
}
