package de.garvirio.listener;

import de.garvirio.main.Main;
import de.garvirio.methods.SuperJumpMethods;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {
	
	/**
	 * Nobody moves during the freeze; in the game, a move below y 0 is a fall under the map,
	 * since PlayerDamageEvent keeps the server from killing the player.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(Main.lobbyfreeze) {
			e.setCancelled(true);
		}
		if(Main.ingame && e.getTo().getY() < 0) {
			SuperJumpMethods.playerDead(e.getPlayer());
		}
	}

}
