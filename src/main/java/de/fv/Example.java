/*
 * Runs one scripted session on the stub server: seats a sneaking player in a boat and fires a
 * move, prints the boat's velocity and whether damage to the rider is cancelled, then fires an
 * exit and ejects, left-clicks air holding a feather and prints what rides the player.
 */
package de.fv;

import java.io.File;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.vehicle.*;
import org.bukkit.inventory.*;
import org.bukkit.util.*;

// The host's part, on the stand-in server in stubs/.
public class Example{
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		server.load(new File("target/example"));
		Player player = new Player();
		player.location = new Location(new World(), new Vector(0.6, 0.2, 0.77));
		player.sneaking = true;
		Boat boat = new Boat();
		boat.setPassenger(player);
		server.callEvent(new VehicleMoveEvent().setVehicle(boat));
		System.out.println("boat velocity: " + boat.getVelocity());
		// callEvent hands back the event it was given, so the cancelled flag set by a handler is
		// readable right here.
		System.out.println("damage cancelled: " + server.callEvent(new EntityDamageEvent(player)).cancelled);
		server.callEvent(new VehicleExitEvent().setVehicle(boat));
		boat.eject();
		player.itemInHand = new ItemStack(Material.FEATHER);
		server.callEvent(new PlayerInteractEvent(Action.LEFT_CLICK_AIR).setPlayer(player));
		System.out.println("passenger: " + player.getPassenger().getClass().getSimpleName());
		server.shutdown();
	}
}
