/*
 * Lets a player fly a boat upward by sneaking in it, and lets a player toggle a chicken riding on
 * them by left-clicking with a feather. Two player metadata flags hold the state. "flying" is set
 * by boat flight, cancels all damage to the player, and is cleared on quit, kick, boat destroy,
 * exit or block collision. "isFalling" is set when the chicken is mounted, makes each player move
 * reapply a stored velocity and reset fall distance, and is cleared by a second click, quit or
 * kick. The permissions mode is read from the config on every event.
 */
package de.fv;

import org.bukkit.Material;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.vehicle.VehicleBlockCollisionEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class FlyingVehiclesListener implements Listener{

	private FlyingVehicles plugin;
	/**
	 * Velocity of the most recently spawned chicken, stored in onPlayerInteract and applied by
	 * onPlayerMove to every flagged player, so all players share the last value.
	 */
	private Vector velo;
	
	public FlyingVehiclesListener(FlyingVehicles fv){
		this.plugin = fv;
		// Registering in the constructor means creating the listener is the only step needed to
		// activate it.
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		
		// Both flags are removed with this plugin as owner so that neither flag outlives the
		// session.
		if(p.hasMetadata("isFalling")){
			p.removeMetadata("isFalling", plugin);
		}
		
		if(p.hasMetadata("flying")){
			p.removeMetadata("flying", plugin);
		}
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerKick(PlayerKickEvent e){
		Player p = e.getPlayer();
		
		if(p.hasMetadata("isFalling")){
			p.removeMetadata("isFalling", plugin);
		}
		
		if(p.hasMetadata("flying")){
			p.removeMetadata("flying", plugin);
		}
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerDamage(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			// Every damage cause is cancelled while the flag is present, including a landing after
			// flight, until a boat or session event clears it.
			if(p.hasMetadata("flying")){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onVehicleMove(VehicleMoveEvent e){
		if(e.getVehicle() instanceof Boat){
			Boat b = (Boat) e.getVehicle();
			if(b.getPassenger() instanceof Player){
				Player p = (Player) b.getPassenger();
				if(plugin.getConfig().getBoolean("global.use permissions")){
					// Boat flight checks the node "fv.use", while the feather toggle checks
					// "fvp.use".
					if(p.hasPermission("fv.use") && p.isSneaking()){
						double dx = p.getVelocity().getX();
						double dz = p.getVelocity().getZ();
						double nx = 0.0;
						double ny = 0.0;
						double nz = 0.0;
						
						// Only the sign of the player's velocity counts: dx -0.2 and dz 0.1 give
						// (-0.5, 1.0, 0.5), a fixed diagonal climb.
						if(dx >= 0) nx = 0.5;
						else nx = -0.5;
						
						if(dz >= 0) nz = 0.5;
						else nz = -0.5;
						
						ny = 1.0;
						
						b.setVelocity(new Vector(nx, ny, nz));
						p.setMetadata("flying", new FixedMetadataValue(plugin, true));
					}
				}else{
					if(p.isSneaking()){
						// Y is read before scaling, so only the horizontal parts are multiplied by
						// 5. Each part is then cut to an integer before being multiplied by 3:
						// looking along +x, (1,0,0) gives (15, 1, 0), and a part under 0.2 in size
						// becomes 0.
						Vector vec = p.getLocation().getDirection();
						double y = vec.getY();
						vec.multiply(5);
						y += 1.0;

						b.setVelocity(new Vector((int)vec.getX() * 3, (int)y, (int)vec.getZ() * 3));
						p.setMetadata("flying", new FixedMetadataValue(plugin, true));
					}
				}
			}
		}
	}

	@EventHandler(priority=EventPriority.NORMAL)
	public void onVehicleDestroy(VehicleDestroyEvent e){
		if(e.getVehicle() instanceof Boat){
			Boat b = (Boat) e.getVehicle();
			if(b.getPassenger() instanceof Player){
				Player p = (Player) b.getPassenger();
				// Losing the boat ends the flight state, so damage applies again.
				if(p.hasMetadata("flying")){
					p.removeMetadata("flying", plugin);
				}
			}
		}
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onVehicleExit(VehicleExitEvent e){
		if(e.getVehicle() instanceof Boat){
			Boat b = (Boat) e.getVehicle();
			if(b.getPassenger() instanceof Player){
				Player p = (Player) b.getPassenger();
				if(p.hasMetadata("flying")){
					p.removeMetadata("flying", plugin);
				}
			}
		}
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onVehicleBlockCollision(VehicleBlockCollisionEvent e){
		if(e.getVehicle() instanceof Boat){
			Boat b = (Boat) e.getVehicle();
			if(b.getPassenger() instanceof Player){
				Player p = (Player) b.getPassenger();
				if(p.hasMetadata("flying")){
					p.removeMetadata("flying", plugin);
				}
			}
		}
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent e){
		if(e.getPlayer().hasMetadata("isFalling")){
			Player p = e.getPlayer();
			// The velocity is reset and the fall distance zeroed on each move only while a chicken
			// rides the player, so the player takes no fall damage.
			if(p.getPassenger() instanceof Chicken){
				p.setVelocity(velo);
				p.setFallDistance(0);
			}
		}
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent e){
		// The same click with a feather both mounts and removes the chicken, depending on whether
		// "isFalling" is already set.
		if((e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) && (e.getPlayer().getItemInHand().getType() == Material.FEATHER)){
			Player p = e.getPlayer();
			if(plugin.getConfig().getBoolean("global.use permissions")){
				if(p.hasPermission("fvp.use")){
					if(p.hasMetadata("isFalling")){
						if(p.getPassenger() instanceof Chicken){
							// The chicken is removed from the world before the eject, and then the
							// flag is cleared.
							p.getPassenger().remove();
						}
						p.eject();
						p.removeMetadata("isFalling", plugin);
					}else{
						// The chicken is spawned at the player, its starting velocity is kept for
						// onPlayerMove, and it is mounted as the player's passenger.
						Entity ent = p.getWorld().spawnCreature(p.getLocation(), EntityType.CHICKEN);
						velo = ent.getVelocity();
						p.setPassenger(ent);
						p.setMetadata("isFalling", new FixedMetadataValue(plugin, true));
					}
				}
			}else{
				// With permissions off, any player can toggle the chicken using the same steps.
				if(p.hasMetadata("isFalling")){
					if(p.getPassenger() instanceof Chicken){
						p.getPassenger().remove();
					}
					p.eject();
					p.removeMetadata("isFalling", plugin);
				}else{
					Entity ent = p.getWorld().spawnCreature(p.getLocation(), EntityType.CHICKEN);
					velo = ent.getVelocity();
					p.setPassenger(ent);
					p.setMetadata("isFalling", new FixedMetadataValue(plugin, true));
				}
			}
		}
	}
	
}
