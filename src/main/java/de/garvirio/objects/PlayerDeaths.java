/*
 * Pairs a Bukkit player with a death count that is set by the constructor and can be replaced
 * later.
 */
package de.garvirio.objects;

import org.bukkit.entity.Player;

public class PlayerDeaths {
	
	Player player;
	int tode;
	
	public PlayerDeaths(Player player, int deaths) {
		this.player = player;
		this.tode = deaths;
		
	}
	
		
	public Player getPlayer() {
		return player;
	}
	
	public int getTode() {
		return tode;
	}
	
	/**
	 * Replaces the stored count outright instead of adding to it.
	 */
	public void setTode(int anzahl) {
		tode = anzahl;
	}

}
