// Bukkit stand-in: the server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	private List<Listener> listeners = new ArrayList<>();
	private JavaPlugin plugin;

	public void load(File dataFolder) throws Exception{
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, description, dataFolder);
		plugin.onEnable();
	}

	public void shutdown(){ plugin.onDisable(); }
	public Server getPluginManager(){ return this; }
	public void registerEvents(Listener listener, JavaPlugin owner){ listeners.add(listener); }

	/**
	 * Returns the event, unlike Bukkit's void callEvent; handlers run in no set order, ignoring
	 * priority.
	 */
	public <T> T callEvent(T event) throws Exception{
		for(Listener listener : listeners){
			for(Method m : listener.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
			}
		}
		return event;
	}
}
