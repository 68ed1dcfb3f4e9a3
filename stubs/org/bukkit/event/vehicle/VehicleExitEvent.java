// Bukkit stand-in.
package org.bukkit.event.vehicle;

public class VehicleExitEvent extends VehicleEvent{}
