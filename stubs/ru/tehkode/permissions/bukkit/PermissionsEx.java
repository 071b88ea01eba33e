// Stand-in for PermissionsEx: one PermissionUser for each player.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
	private static final Map<Player, PermissionUser> users = new HashMap<>();

	public static PermissionUser getUser(Player player) {
		// Memory-only and keyed by Player object, unlike PermissionsEx.
		return users.computeIfAbsent(player, key -> new PermissionUser());
	}
}
