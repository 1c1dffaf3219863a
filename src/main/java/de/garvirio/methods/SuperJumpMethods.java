/*
 * Handles game events. A death raises that player's count, respawns them and refreshes every
 * scoreboard. A win or timeout teleports everyone to the lobby, announces the result by title and
 * schedules a server restart. randomMap holds the arena chosen by getRandomMap and decides which
 * maps.yml section the respawn positions come from.
 */
package de.garvirio.methods;

import de.garvirio.listener.PlayerJoinListener;
import de.garvirio.main.Main;
import de.garvirio.util.Title;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SuperJumpMethods {
	
	public static boolean end;
	public static String randomMap;
	
	public static void playerDead(Player p) {
		
		for(int i = 0; i < Main.deaths.size(); i++) {
			
			// Matches by object identity; entry i respawns at pos(i+1), so the third entry uses
			// pos3.
			if(Main.deaths.get(i).getPlayer() == p) {
				
				Main.deaths.get(i).setTode(Main.deaths.get(i).getTode() + 1);
				
				LocationMethods.teleportLocation(p, "pos" + (i + 1), randomMap);
				
			}
			
		}
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			ScoreboardMethods.setIngameScoreboard(all);
			
			
		}
		
	}
	
	public static void playerWin(Player p) {
		
		Bukkit.getServer().getScheduler().cancelTask(Main.gameid);
		
		// Only schedules the restart, so the teleports and title below still run first.
		restartServer();
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			LocationMethods.teleportLobby(all);
			
		}
		
		Title title = new Title(p.getDisplayName(), "hat das Spiel gewonnen");
		title.setTitleColor(ChatColor.RED);
		title.setSubtitleColor(ChatColor.YELLOW);
		title.broadcast();
		
	}
	
	public static void noWinner() {
		
		restartServer();
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			LocationMethods.teleportLobby(all);
			
		}
		
		Title title = new Title("Niemand", "hat das Spiel gewonnen");
		title.setTitleColor(ChatColor.RED);
		title.setSubtitleColor(ChatColor.YELLOW);
		title.broadcast();
		
	}
	
	public static String getRandomMap() {
		
		ArrayList<String> maps = new ArrayList<>();
		
		for(String s : LocationMethods.cfg.getConfigurationSection("maps").getKeys(false)) {
			
			maps.add(s);
			
		}
		
		Random rnd = new Random();
		
		// Picks uniformly among the children of maps; an arena counts once created, even without
		// positions.
		return maps.get(rnd.nextInt(maps.size()));
		
	}
	
	/**
	 * The delay of 100 ticks is about five seconds at the normal 20 ticks per second, so the
	 * broadcast and the callers' teleports happen before the restart command runs.
	 */
	public static void restartServer() {
		
		Bukkit.broadcastMessage(Main.prefix + " §cServer restart!");
		
		// Restart via console command after 100 ticks
		Bukkit.getScheduler().scheduleSyncDelayedTask(PlayerJoinListener.plugin, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "restart");
				
			}
		}, 100);
		
	}

}
