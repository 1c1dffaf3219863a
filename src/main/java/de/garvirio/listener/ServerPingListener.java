/*
 * Answers server list pings with a maximum of two players and an MOTD chosen from the Main state
 * flags.
 */
package de.garvirio.listener;

import de.garvirio.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerPingListener implements Listener{
	
	private Main plugin;
	
	public ServerPingListener(Main main) {
		this.plugin = main;
	}

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		e.setMaxPlayers(2);
		// The checks all run in order, so a later flag overwrites an earlier one: maintenance
		// beats ingame, ingame beats lobby, and lobby beats waiting.
		if(Main.joinable)
			e.setMotd("§aWartet");
		if(Main.lobby)
			e.setMotd("§cLobby");
		if(Main.ingame)
			e.setMotd("§cInGame");
		if(Main.wartung)
			e.setMotd("§cWartungsmodus");
	
	}
}
