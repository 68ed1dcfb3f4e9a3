/*
 * JUnit 4 tests that load the plugin on the stub server and drive it by firing events. JUnit
 * builds a fresh instance per test, so each test starts with a new Server, a sneaking player
 * holding a feather seated in a new boat, and an empty temporary data folder. Outcomes are read
 * from the boat's velocity, the player's metadata, damage cancellation and the player's passenger.
 */
package de.fv;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.vehicle.*;
import org.bukkit.inventory.*;
import org.bukkit.util.*;
import org.junit.*;
import org.junit.rules.*;

public class FlyingVehiclesTest{
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	Server server = new Server();
	Player player = new Player();
	Boat boat = new Boat();

	@Before
	public void load() throws Exception{
		server.load(folder.getRoot());
		player.location = new Location(new World(), new Vector(0.6, 0.2, 0.77));
		player.sneaking = true;
		player.itemInHand = new ItemStack(Material.FEATHER);
		boat.setPassenger(player);
	}

	private void fly() throws Exception{
		server.callEvent(new VehicleMoveEvent().setVehicle(boat));
	}

	private void click(Action action) throws Exception{
		server.callEvent(new PlayerInteractEvent(action).setPlayer(player));
	}

	@Test
	public void enableWritesConfig() throws Exception{
		// The temporary folder starts empty and the stub FileConfiguration constructor writes
		// nothing, so this file can only come from enabling; if it is absent, readAllBytes throws.
		assertTrue(new String(Files.readAllBytes(folder.getRoot().toPath().resolve("config.yml"))).contains("use permissions"));
	}

	@Test
	public void sneakingFliesBoat() throws Exception{
		fly();
		assertEquals("9.0,1.0,9.0", "" + boat.getVelocity());
		assertTrue(player.hasMetadata("flying"));
	}

	@Test
	public void permissions() throws Exception{
		Files.write(folder.getRoot().toPath().resolve("config.yml"), "global: {use permissions: true}".getBytes());
		// A new Server carries none of the listeners from the earlier load, and load() then builds
		// a new plugin instance whose config is read from the file just written.
		server = new Server();
		load();
		fly();
		assertFalse(player.hasMetadata("flying"));
		player.permissions.add("fv.use");
		player.setVelocity(new Vector(-1, 0, 0));
		fly();
		assertEquals("-0.5,1.0,0.5", "" + boat.getVelocity());
		assertTrue(player.hasMetadata("flying"));
	}

	@Test
	public void flyingRiderTakesNoDamage() throws Exception{
		for(VehicleEvent end : new VehicleEvent[]{ new VehicleExitEvent(), new VehicleDestroyEvent(), new VehicleBlockCollisionEvent() }){
			fly();
			// The returned event is the one the handlers saw, so its cancelled field shows their
			// verdict.
			assertTrue(server.callEvent(new EntityDamageEvent(player)).cancelled);
			server.callEvent(end.setVehicle(boat));
			assertFalse(player.hasMetadata("flying"));
		}
	}

	@Test
	public void featherGlides() throws Exception{
		click(Action.RIGHT_CLICK_AIR);
		click(Action.LEFT_CLICK_AIR);
		Entity chicken = player.getPassenger();
		player.fallDistance = 3;
		server.callEvent(new PlayerMoveEvent().setPlayer(player));
		// The stub Entity keeps the exact Vector passed to setVelocity, so assertSame passes only
		// if both entities hold one shared object, one having been given the other's vector.
		assertSame(chicken.getVelocity(), player.getVelocity());
		assertEquals(0, player.fallDistance, 0);
		click(Action.LEFT_CLICK_BLOCK);
		assertTrue(chicken.dead);
		assertNull(player.getPassenger());
		assertFalse(player.hasMetadata("isFalling"));
	}

	@Test
	public void quitOrKickClearsMarks() throws Exception{
		for(PlayerEvent leave : new PlayerEvent[]{ new PlayerQuitEvent(), new PlayerKickEvent() }){
			fly();
			click(Action.LEFT_CLICK_AIR);
			server.callEvent(leave.setPlayer(player));
			assertFalse(player.hasMetadata("flying") || player.hasMetadata("isFalling"));
		}
	}
}
