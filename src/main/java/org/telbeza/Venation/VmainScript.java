/*
 * Plugin entry point: on enable it attaches the tag executor to the "tag" command, writes default
 * config to disk, logs name and version and announces itself to online players; on disable it logs
 * once.
 */
package org.telbeza.Venation;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import caldaRo.tag;

public class VmainScript extends JavaPlugin {
	
    public void onEnable() {
    	PluginDescriptionFile pdfFile = this.getDescription();
    	Logger logger = this.getLogger();
    	registerCommands();
    	registerConfig();
    	logger.info(pdfFile.getName() + " has been enabled (V." + pdfFile.getVersion() + ")");
    	for(Player p : Bukkit.getServer().getOnlinePlayers()) {
    		p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "venTags Plugin v." + pdfFile.getVersion() + ChatColor.DARK_PURPLE + " -+- " + ChatColor.AQUA + " Coded and Developed by " + ChatColor.GOLD + "Sorrel");
    	}
    }
    public void onDisable() {
    	PluginDescriptionFile pdfFile = this.getDescription();
    	Logger logger = Logger.getLogger("Minecraft");
    	logger.info(pdfFile.getName() + " has been disabled (V." + pdfFile.getVersion() + ")");
    }
    public void registerCommands() {
    	// "tag" must be declared in the plugin descriptor for getCommand to find it.
    	this.getCommand("tag").setExecutor(new tag(this));
    }
    private void registerConfig() {
    	// Merges bundled defaults into the loaded config and saves it, so ServerPrefix exists on
    	// first run.
    	this.getConfig().options().copyDefaults(true);
    	saveConfig();
    }
}
