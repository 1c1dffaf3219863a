/*
 * Cancels each inventory click, so inventory contents cannot be moved.
 */
package de.garvirio.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PlayerInvClickEvent implements Listener {
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		e.setCancelled(true);
	}

}
