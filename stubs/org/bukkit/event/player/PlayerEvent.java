// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent{
	private Player player;

	/**
	 * Bukkit has no setter.
	 */
	public PlayerEvent setPlayer(Player player){ this.player = player; return this; }
	public Player getPlayer(){ return player; }
}
