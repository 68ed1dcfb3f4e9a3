// Bukkit stand-in.
package org.bukkit.event.vehicle;

public class VehicleMoveEvent extends VehicleEvent{}
