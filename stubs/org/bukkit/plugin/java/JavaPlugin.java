// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin{
	private Server server;
	private Map<String, Object> description;
	private FileConfiguration config;

	public void init(Server server, Map<String, Object> description, File dataFolder) throws IOException{
		this.server = server;
		this.description = description;
		// Bukkit loads this lazily in getConfig.
		config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
	}

	public void onEnable(){}
	public void onDisable(){}
	/**
	 * Bukkit returns a PluginDescriptionFile, not the plugin.
	 */
	public JavaPlugin getDescription(){ return this; }
	public String getName(){ return (String) description.get("name"); }
	public String getVersion(){ return String.valueOf(description.get("version")); }
	public Server getServer(){ return server; }
	public FileConfiguration getConfig(){ return config; }
	public void saveConfig(){ config.save(); }
}
