// Stand-in for PermissionsEx's PermissionUser: a.b.c is granted by a.b.c, a.b.*, a.* or *.
package ru.tehkode.permissions;

import java.util.HashSet;
import java.util.Set;

public class PermissionUser {
	private final Set<String> permissions = new HashSet<>();

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public void removePermission(String permission) {
		permissions.remove(permission);
	}

	public boolean has(String permission) {
		return permissions.contains(permission) || permission.contains(".") && has(permission.replaceFirst("[^.]+(\\.\\*)?$", "*"));
	}
}
