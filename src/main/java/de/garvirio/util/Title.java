/*
 * Holds a title and a subtitle, each with its own colour that starts as white; broadcast sends
 * both, colour code first, to each player online at that moment, and the one-argument constructor
 * leaves the subtitle empty.
 */
package de.garvirio.util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Title {
	
	private String title, subtitle;
	private ChatColor titleColor = ChatColor.WHITE, subtitleColor = ChatColor.WHITE;
	
	public Title(String title) {
		this(title, "");
	}
	
	public Title(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}
	
	public void setTitleColor(ChatColor color) {
		titleColor = color;
	}
	
	public void setSubtitleColor(ChatColor color) {
		subtitleColor = color;
	}
	
	/**
	 * Shows the title, with the subtitle under it, to every online player.
	 */
	public void broadcast() {
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.sendTitle(titleColor + title, subtitleColor + subtitle);
		}
	}

}
