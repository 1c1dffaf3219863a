package de.garvirio.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerPickUpItemListener implements Listener{
	
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e) {
		// Cancels every item pickup, for all players.
		e.setCancelled(true);
	}

}
