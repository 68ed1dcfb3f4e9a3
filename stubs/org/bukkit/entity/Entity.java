// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity{
	public Location location;
	public boolean dead;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity passenger;
	private Map<String, Object> metadata = new HashMap<>();

	public Location getLocation(){ return location; }
	public World getWorld(){ return location.getWorld(); }
	/**
	 * Returns the stored object itself; Bukkit's getVelocity returns a new Vector each call.
	 */
	public Vector getVelocity(){ return velocity; }
	public void setVelocity(Vector velocity){ this.velocity = velocity; }
	public Entity getPassenger(){ return passenger; }
	public void setPassenger(Entity passenger){ this.passenger = passenger; }
	public void eject(){ passenger = null; }
	public void remove(){ dead = true; }
	public boolean hasMetadata(String key){ return metadata.containsKey(key); }
	public void setMetadata(String key, Object value){ metadata.put(key, value); }
	public void removeMetadata(String key, Object owner){ metadata.remove(key); }
}
