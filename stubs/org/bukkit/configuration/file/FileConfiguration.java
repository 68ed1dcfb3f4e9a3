// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	private File file;
	private Map<String, Object> values = new LinkedHashMap<>();
	private Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException{
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		if(file.exists()) values = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
	}

	public FileConfiguration options(){ return this; }
	public void copyDefaults(boolean copyDefaults){ this.copyDefaults = copyDefaults; }

	public boolean getBoolean(String path){
		Object value = get(values, path);
		// A set non-boolean value gives false here, whereas Bukkit falls back to the default.
		return Boolean.TRUE.equals(value != null ? value : get(defaults, path));
	}

	public void save(){
		if(copyDefaults) defaults.forEach(values::putIfAbsent);
		file.getParentFile().mkdirs();
		try{
			Files.write(file.toPath(), new Yaml().dump(values).getBytes());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	private static Object get(Object node, String path){
		for(String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}
}
