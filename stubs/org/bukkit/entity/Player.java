// Stand-in for the Bukkit API's Player: the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
