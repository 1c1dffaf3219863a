/*
 * Cancels each block break event it receives, so players cannot mine the map.
 */
package de.garvirio.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBlockBreakListener implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		e.setCancelled(true);
	}
}
