/*
 * On a quit during the freeze or the game, each other online player is passed to playerWin,
 * Main.end is set and the game task is cancelled. Otherwise joining is reopened, the lobby
 * countdown is reset to 20 and the task is cancelled, so the next second player starts over.
 */
package de.garvirio.listener;

import de.garvirio.main.Main;
import de.garvirio.methods.SuperJumpMethods;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
	private Main plugin;
	public PlayerQuitListener(Main main) {
		plugin = main;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if(Main.ingame || Main.lobbyfreeze) {
			for(Player all: Bukkit.getOnlinePlayers()) {
				// The quitting player is still listed during the quit event, so it is left out by
				// reference.
				if(all != p)
					SuperJumpMethods.playerWin(all);
			}
			Main.end = true;
			Bukkit.getServer().getScheduler().cancelTask(Main.gameid);
		}else {
			Main.joinable = true;
			Main.lobbycounter = 20;
			Bukkit.getServer().getScheduler().cancelTask(Main.gameid);
		}
		
	}

}
