// Bukkit stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location{
	private World world;
	private Vector direction;

	public Location(World world, Vector direction){ this.world = world; this.direction = direction; }
	public World getWorld(){ return world; }
	/**
	 * Bukkit derives this from yaw, pitch.
	 */
	public Vector getDirection(){ return new Vector(direction.getX(), direction.getY(), direction.getZ()); }
}
