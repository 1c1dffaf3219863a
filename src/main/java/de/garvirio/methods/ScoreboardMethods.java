/*
 * Builds a fresh sidebar scoreboard for one player on each call. It shows either the in-game view,
 * with remaining time and per-player deaths, or the lobby view with the chosen map. Higher scores
 * list higher in the sidebar, so the fixed rows use 10 to 8 and the death rows count down below
 * them.
 */
package de.garvirio.methods;

import de.garvirio.main.Main;
import de.garvirio.objects.PlayerDeaths;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ScoreboardMethods {
	
	public static void setIngameScoreboard(Player p) {
		
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		
		Objective objective = board.registerNewObjective("abc", "abc");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(Main.prefix);
		int index = 0;
		
		Score score = objective.getScore("§cVerbleibende Zeit:");
		score.setScore(10);
		score = objective.getScore("§6" + Main.gamecounter + " Sekunden");
		score.setScore(9);
		score = objective.getScore("§cTode:");
		score.setScore(8);
		// Pairs each online player with the deaths entry at the same position; with three players
		// the rows get scores 7, 6 and 5.
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			PlayerDeaths target = Main.deaths.get(index);
			score = objective.getScore("§3" + all.getName() + ": §6" + target.getTode());
			score.setScore(7 - index);
			
			index++;
			
		}
		
		p.setScoreboard(board);
		
	}
	
	public static void setLobbyScoreboard(Player p) {
		
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		
		Objective objective = board.registerNewObjective("abc", "abc");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(Main.prefix);
		
		Score score = objective.getScore("§cMap:");
		score.setScore(10);
		// Shows whatever SuperJumpMethods.randomMap holds at call time.
		score = objective.getScore("§6" + SuperJumpMethods.randomMap);
		score.setScore(9);
		
		p.setScoreboard(board);
		
	}

}
