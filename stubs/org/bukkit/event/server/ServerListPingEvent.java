// Stand-in for Bukkit's ServerListPingEvent.
package org.bukkit.event.server;

import java.net.InetAddress;

public class ServerListPingEvent {
	private final InetAddress address;
	/**
	 * Starts null; Bukkit starts it as the server's own MOTD.
	 */
	private String motd;

	public ServerListPingEvent(InetAddress address) {
		this.address = address;
	}

	public InetAddress getAddress() {
		return address;
	}

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}
}
