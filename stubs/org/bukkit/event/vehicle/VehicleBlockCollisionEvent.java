// Bukkit stand-in.
package org.bukkit.event.vehicle;

/**
 * Lacks Bukkit's getBlock for the struck block.
 */
public class VehicleBlockCollisionEvent extends VehicleEvent{}
