// Bukkit stand-in.
package org.bukkit.metadata;

public class FixedMetadataValue{
	/**
	 * Discards both arguments; Bukkit keeps them for value().
	 */
	public FixedMetadataValue(Object owner, Object value){}
}
