// Stand-in for the Bukkit API's Server; main is the stand-in server.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public interface Server {
	Collection<? extends Player> getOnlinePlayers();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	static void main(String[] args) throws Exception {
		Bukkit.players.clear();
		Bukkit.server = new Server() {
			public Collection<Player> getOnlinePlayers() {
				return Bukkit.players.values();
			}

			// Prints the line and returns true without running it, unlike Bukkit, which runs the
			// command and returns false when none matches.
			public boolean dispatchCommand(CommandSender sender, String commandLine) {
				System.out.println("console: " + commandLine);
				return true;
			}
		};
		for (String arg : args) {
			String[] names = arg.split("[=,]");
			Player player = new Player() {
				public String getName() {
					return names[0];
				}

				public void sendMessage(String message) {
					System.out.println("to " + names[0] + ": " + message);
				}

				public boolean hasPermission(String name) {
					return PermissionsEx.getUser(this).has(name);
				}
			};
			Bukkit.players.put(names[0], player);
			for (int i = 1; i < names.length; i++) {
				PermissionsEx.getUser(player).addPermission(names[i]);
			}
		}
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().trim().split(" +/?");
			Player player = Bukkit.getPlayer(words[0]);
			PluginCommand command = words.length > 1 ? plugin.getCommand(words[1]) : null;
			if (player == null || command == null) {
				System.out.println("type: <player> /<command> [args]");
			} else {
				command.execute(player, words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}
}
