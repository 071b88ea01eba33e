// Stand-in for the Bukkit API's Bukkit: the server that Server.main starts.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static final Map<String, Player> players = new LinkedHashMap<>();
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return new ConsoleCommandSender() {
		};
	}
}
