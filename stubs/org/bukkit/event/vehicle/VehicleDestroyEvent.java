// Bukkit stand-in.
package org.bukkit.event.vehicle;

public class VehicleDestroyEvent extends VehicleEvent{}
