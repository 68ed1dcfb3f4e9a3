/*
 * Plugin entry point: on enable it logs its name and version, registers the event listener, then
 * loads and saves the config; on disable it only logs.
 */
package de.fv;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FlyingVehicles extends JavaPlugin{
	public void onEnable(){
		System.out.println(this.getDescription().getName() + " v" + this.getDescription().getVersion() + " enabled!");
		registerEvents();
		loadConfig();
	}
	
	public void onDisable(){
		System.out.println(this.getDescription().getName() + " v" + this.getDescription().getVersion() + " disabled!");
	}
	
	public void registerEvents(){
		new FlyingVehiclesListener(this);
	}
	
	public void loadConfig(){
		FileConfiguration cfg = getConfig();
		// Copies any default values into the loaded config so that saveConfig writes them out
		// along with the existing settings.
		cfg.options().copyDefaults(true);
		saveConfig();
	}
}
