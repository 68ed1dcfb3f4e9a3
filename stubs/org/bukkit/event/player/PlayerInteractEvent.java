// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent{
	private Action action;

	/**
	 * Holds only the action, unlike Bukkit's event, which also carries player, item and block.
	 */
	public PlayerInteractEvent(Action action){ this.action = action; }
	public Action getAction(){ return action; }
}
