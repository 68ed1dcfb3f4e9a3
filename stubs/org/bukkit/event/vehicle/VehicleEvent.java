// Bukkit stand-in.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;

public class VehicleEvent{
	private Entity vehicle;

	/**
	 * Bukkit has no setter.
	 */
	public VehicleEvent setVehicle(Entity vehicle){ this.vehicle = vehicle; return this; }
	public Entity getVehicle(){ return vehicle; }
}
