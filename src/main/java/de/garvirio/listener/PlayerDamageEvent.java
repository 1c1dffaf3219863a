/*
 * Cancels each entity damage event it receives, whatever the entity and cause.
 */
package de.garvirio.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamageEvent implements Listener{
	
	@EventHandler
	public void onDMG(EntityDamageEvent e) {
		e.setCancelled(true);   
	}

}
