/*
 * Handles the /tag command for players: it picks a branch by argument count and first word, sets a
 * player's permission group by running a PermissionsEx console command, and grants or revokes
 * per-tag permissions on another online player. Permission nodes link the subcommands:
 * "tag.allow.<tag>" lets a sender run allow or deny for that tag, which adds or removes
 * "tag.set.<tag>" on the target, which in turn lets that target run "/tag set <tag>" on
 * themselves. "tag.*" unlocks setting another player's group. Non-player senders get false; every
 * player call returns true.
 */
package caldaRo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.telbeza.Venation.VmainScript;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class tag implements CommandExecutor{

	private VmainScript plugin;
	public tag(VmainScript pl) {
        plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Read before the sender check, so the "ServerPrefix" config value is fetched on every
		// call; colour codes written with '&' become chat colours.
		String serverPrefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ServerPrefix"));
		// Returning false makes Bukkit show the command's usage text to the console sender.
		if(!(sender instanceof Player)){
			return false;
		}
		Player player = (Player) sender;
		PermissionsEx.getUser(player);
			// The length checks are separate ifs but can't overlap, so at most one branch runs;
			// holders of tag.* get the longer usage hint.
			if(args.length == 0){
				if(player.hasPermission("tag.*")){
					player.sendMessage(serverPrefix + ChatColor.RED + " Incomplete Command! " + ChatColor.AQUA + "/tag set,allow,deny <tag> <user>");
				}
				else if(!player.hasPermission("tag.*")){
					player.sendMessage(serverPrefix + ChatColor.RED + " Incomplete Command! " + ChatColor.AQUA + "/tag set <tag>");
				}
			}
			// With one argument, a first word other than set, allow or deny produces no message at
			// all.
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("set")){
					if(player.hasPermission("tag.*")){
						player.sendMessage(serverPrefix + ChatColor.RED + " Incomplete Command! " + ChatColor.AQUA + "/tag set <tag> <user>");
					}
					else if(!player.hasPermission("tag.*")){
						player.sendMessage(serverPrefix + ChatColor.RED + " Incomplete Command! " + ChatColor.AQUA + "/tag set <tag>");
					}
				}
				if(args[0].equalsIgnoreCase("allow")){
					player.sendMessage(serverPrefix + ChatColor.RED + " Incomplete Command! " + ChatColor.AQUA + "/tag allow <tag> <user>");
				}
				if(args[0].equalsIgnoreCase("deny")){
					player.sendMessage(serverPrefix + ChatColor.RED + " Incomplete Command! " + ChatColor.AQUA + "/tag deny <tag> <user>");
				}
			}
			if(args.length == 2){
				String settag = args[1];
				// Example: "/tag set vip" checks "tag.set.vip", the node the allow branch below
				// adds to a player.
				if(player.hasPermission("tag.set." + settag)) {
					if(args[0].equalsIgnoreCase("set")) {
						String playername = player.getName();
						// Runs as the console, so the group change works without the player
						// holding any pex command rights.
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "pex user " + playername + " group set " + settag);
						player.sendMessage(serverPrefix + ChatColor.GREEN + " You were added to " + settag + "!");
					}
					}
					else if(args[0].equalsIgnoreCase("set")) {
						player.sendMessage(serverPrefix + ChatColor.RED + " You do not have permission for " + settag + " tag!");
					}
				if(args[0].equalsIgnoreCase("allow")){
					player.sendMessage(serverPrefix + ChatColor.RED + " Incomplete Command! " + ChatColor.AQUA + "/tag allow <tag> <user>");
				}
				if(args[0].equalsIgnoreCase("deny")){
					player.sendMessage(serverPrefix + ChatColor.RED + " Incomplete Command! " + ChatColor.AQUA + "/tag deny <tag> <user>");
				}
			}
			if(args.length == 3){
				if(args[0].equalsIgnoreCase("set") ){	
					if(player.hasPermission("tag.*")){
						// getPlayer matches online players only, so an offline name yields null
						// and is rejected before any command runs.
						Player target = Bukkit.getPlayer(args[2]);
						if(target == null){
							player.sendMessage(serverPrefix + ChatColor.RED + " Player " + args[2] + " is not online!");
							return true;
						}
						String settag = args[1];
						// The resolved name is used rather than args[2], since getPlayer also
						// matches name prefixes, e.g. "Ste" may resolve to "Steve".
						String targetname = target.getName();
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "pex user " + targetname + " group set " + settag);
						player.sendMessage(serverPrefix + ChatColor.GREEN + " " + targetname + " was added to " + settag + "!");
					}
					else if(!player.hasPermission("tag.*")){
						player.sendMessage(serverPrefix + ChatColor.RED + " You do not have permission to set tags to other players!");
					}
				}
				if(args[0].equalsIgnoreCase("allow") ){
					String tagname = args[1];
					Player target = Bukkit.getPlayer(args[2]);
					if(target == null){
						player.sendMessage(serverPrefix + ChatColor.RED + " Player " + args[2] + " is not online!");
						return true;
					}
					PermissionUser targetuser = PermissionsEx.getUser(target);
					
					// The same tag.allow.<tag> node gates both allow and deny for that tag.
					if(player.hasPermission("tag.allow." + tagname)){
						// The node is stored on the target's PermissionsEx user, which is what the
						// two-argument set branch checks.
						targetuser.addPermission("tag.set." + tagname);
						player.sendMessage(serverPrefix + ChatColor.GREEN + " " + target.getName() + " was granted access to " + tagname);
						player.sendMessage(serverPrefix + ChatColor.AQUA + " '/tag deny <rank> <player> to remove this player!");
					}
					if(!player.hasPermission("tag.allow." + tagname)){
						player.sendMessage(serverPrefix + ChatColor.RED + " You don't have permission to allow players to this group");
					}
				}
				if(args[0].equalsIgnoreCase("deny") ){	
						String tagname = args[1];
						Player target = Bukkit.getPlayer(args[2]);
						if(target == null){
							player.sendMessage(serverPrefix + ChatColor.RED + " Player " + args[2] + " is not online!");
							return true;
						}
						PermissionUser targetuser = PermissionsEx.getUser(target);
						
						if(player.hasPermission("tag.allow." + tagname)){
							// Removes only the directly added node; the target's set branch fails
							// afterwards unless the node also comes from elsewhere.
							targetuser.removePermission("tag.set." + tagname);
							player.sendMessage(serverPrefix + ChatColor.GREEN + " " + target.getName() + " was removed access to " + tagname);
							player.sendMessage(serverPrefix + ChatColor.AQUA + " /tag allow <rank> <player> to add this player!");
						}
						
						if(!player.hasPermission("tag.allow." + tagname)){
							player.sendMessage(serverPrefix + ChatColor.RED + " You don't have permission to deny players from this group");
						}
					
				}
			}
			if(args.length > 3){
				if(player.hasPermission("tag.*")){
					player.sendMessage(serverPrefix + ChatColor.RED + " Too Many Arguments! " + ChatColor.AQUA + "/tag set,allow,deny <tag> <user>");
				}
				else if(!player.hasPermission("tag.*")){
					player.sendMessage(serverPrefix + ChatColor.RED + " Too Many Arguments! " + ChatColor.AQUA + "/tag set <tag>");
				}
			}
		return true;
	}

}
