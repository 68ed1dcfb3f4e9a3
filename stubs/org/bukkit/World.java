// Bukkit stand-in.
package org.bukkit;

import org.bukkit.entity.*;

public class World{
	/**
	 * Ignores type; always a Chicken.
	 */
	public Entity spawnCreature(Location location, EntityType type){
		Entity chicken = new Chicken();
		chicken.location = location;
		return chicken;
	}
}
