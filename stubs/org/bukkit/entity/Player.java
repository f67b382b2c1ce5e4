// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final InetSocketAddress address;
	private final boolean op;

	public Player(String name, InetSocketAddress address, boolean op) {
		this.name = name;
		this.address = address;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public boolean isOp() {
		return op;
	}

	// With no permissions plug-in an op holds every permission.
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		// Prints to standard output with a name prefix, where Bukkit sends the message to the
		// player's client.
		System.out.println("[" + name + "] " + message);
	}
}
