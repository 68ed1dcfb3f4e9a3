// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity{
	public Set<String> permissions = new HashSet<>();
	public boolean sneaking;
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	public float fallDistance;

	/**
	 * Ignores op status and permission defaults, unlike Bukkit.
	 */
	public boolean hasPermission(String permission){ return permissions.contains(permission); }
	public boolean isSneaking(){ return sneaking; }
	public ItemStack getItemInHand(){ return itemInHand; }
	public void setFallDistance(float fallDistance){ this.fallDistance = fallDistance; }
}
