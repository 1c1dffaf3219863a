/*
 * Controls entry to a two-player match and runs its timeline. On login it decides who may enter
 * once joining is closed. On join it resets the player into the lobby, and when the second player
 * arrives it closes joining and starts a repeating task. That task moves through the shared Main
 * flags lobby, lobbyfreeze and ingame, counting down lobbycounter, lobbyfreezecounter and
 * gamecounter. Its id is kept in Main.gameid so the quit listener and the end of the game can
 * cancel it.
 */
package de.garvirio.listener;

import de.garvirio.main.Main;
import de.garvirio.methods.LocationMethods;
import de.garvirio.methods.ScoreboardMethods;
import de.garvirio.methods.SuperJumpMethods;
import de.garvirio.objects.PlayerDeaths;
import de.garvirio.util.Title;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerJoinListener implements Listener {
	
	/**
	 * Static and set by the constructor; the scheduler needs it as the task owner, so an instance
	 * must exist before a second player joins.
	 */
	public static Main plugin;
	
	public PlayerJoinListener(Main main) {
		plugin = main;
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		// Once joining is closed, players without Full.Join are always refused, and Full.Join
		// players only get in before the game is running, in place of a player without it.
		if(!Main.joinable) {
			Player p = e.getPlayer();
			if(Bukkit.getOnlinePlayers().size() == Bukkit.getMaxPlayers() && !p.hasPermission("Full.Join")) {
				e.disallow(null, "\n§cDas Spiel hat bereits begonnen!\n§eVIP oder VIP+ Kaufen? §a/shop");
			}
			if(p.hasPermission("Full.Join") && !Main.ingame) {
				int counter = 0;
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(!all.hasPermission("Full.Join")) {
						all.kickPlayer("\n§cDu wurdest in die Lobby gekickt.\n§eVIP oder VIP+ Kaufen? §a/shop");
						if(Bukkit.getOnlinePlayers().size() == Bukkit.getMaxPlayers()) {
							e.disallow(null, "§c\nEs wurde kein Spieler zum Kicken gefunden.");
							return;
						}
						return;
					}else if(all.hasPermission("Full.Join") && counter >= Bukkit.getOnlinePlayers().size()-1) {
						e.disallow(null, "\n§cEs wurde leider kein Spieler zum Kicken Gefunden.");
						
					}
					counter++;
				}
			}else {
				e.disallow(null, "\n§cDas Spiel hat bereits begonnen!");
			}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The count already includes the joining player, so only the first player picks the map
		// and later players see the same one.
		if(Bukkit.getOnlinePlayers().size() <= 1) {
			SuperJumpMethods.randomMap = SuperJumpMethods.getRandomMap();
		}
		ScoreboardMethods.setLobbyScoreboard(p);
		p.sendMessage(Main.prefix+"§eAktuele Karte§7: §a"+SuperJumpMethods.randomMap);
		p.getInventory().clear();
		p.setGameMode(GameMode.ADVENTURE);
		// Once joining is closed, a player who still gets in is not sent to the lobby and no join
		// message is shown.
		if(Main.joinable) {
			LocationMethods.teleportLobby(p);
			// Two is the full match, the same maximum the server list reports.
			if(Bukkit.getOnlinePlayers().size() == 2) {
				Main.joinable = false;
				// The task runs once per second, so the lobby lasts 20 seconds, the freeze 5 and
				// the game 600, which is ten minutes.
				Main.lobbycounter = 20;
				Main.lobbyfreezecounter = 5;
				Main.gamecounter = 600;
				// A delay of 0 makes the first run immediate, and a period of 20 ticks means one
				// run per second at the normal tick rate.
				Main.gameid = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
					
					@Override
					public void run() {
						if(Main.lobby) {
							// With a start value of 20, messages go out at 20 and 10, then each
							// second from 5 down to 1.
							if(Main.lobbycounter%10 == 0) {
								Bukkit.broadcastMessage(Main.prefix+"§eDas Spiel startet in §a"+Main.lobbycounter+" §eSekunden");
							}
							if(Main.lobbycounter < 6 && Main.lobbycounter > 0) {
								Bukkit.broadcastMessage(Main.prefix+"§eDas Spiel startet in §a"+Main.lobbycounter+" §eSekunden");
							}
							
							// The counter is decremented before the check, so teleporting happens
							// on the 20th run, when it goes from 1 to 0.
							Main.lobbycounter--;
							if(Main.lobbycounter <= 0) {
								Bukkit.broadcastMessage(Main.prefix+"§eDas Spiel wird Gestartet. Teleportiere..");
								// Players are numbered in online order, giving pos1 and pos2, the
								// two positions /set accepts.
								int c = 1;
								for(Player all : Bukkit.getOnlinePlayers()) {		
									LocationMethods.teleportLocation(all, "pos"+c, SuperJumpMethods.randomMap);
									c++;
								}
								Title title = new Title(SuperJumpMethods.randomMap);
								title.setTitleColor(ChatColor.RED);
								title.broadcast();
								Main.lobbyfreeze = true;
								Main.lobby = false;
								for(Player all : Bukkit.getOnlinePlayers()) {
									Main.deaths.add(new PlayerDeaths(all,0));
								}
							}
						}
						// This is checked after the lobby block, so the freeze begins in the same
						// run as the teleport. Runs at 5 and 4 show no title, then 3, 2 and 1 do,
						// and at 0 "Start" is shown.
						if(Main.lobbyfreeze) {
							for(Player all: Bukkit.getOnlinePlayers())
								ScoreboardMethods.setIngameScoreboard(all);

							if(Main.lobbyfreezecounter < 4 && Main.lobbyfreezecounter > 0){
								Title title = new Title(String.valueOf(Main.lobbyfreezecounter));
								title.setTitleColor(ChatColor.RED);
								title.broadcast();
							}
							if(Main.lobbyfreezecounter <= 0) {
								Title title = new Title("Start");
								title.setTitleColor(ChatColor.GREEN);
								title.broadcast();
								Main.ingame = true;
								Main.lobbyfreeze = false;
							}
							Main.lobbyfreezecounter--;
						}
						// Set in the same run as "Start", so the game phase begins at once.
						if(Main.ingame) {
							// When gamecounter reaches 0 the game ends with no winner. The rest of
							// this run still updates the scoreboards and decrements the counter.
							if(Main.gamecounter <= 0) {
								SuperJumpMethods.noWinner();
								Bukkit.getServer().getScheduler().cancelTask(Main.gameid);
							}
							for(Player all: Bukkit.getOnlinePlayers())
								ScoreboardMethods.setIngameScoreboard(all);
							Main.gamecounter--;
						}
					}
				}, 0L, 20L); 
			}
		} else {
			e.setJoinMessage(null);
		}
	}

}
