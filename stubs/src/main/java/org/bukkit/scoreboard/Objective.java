// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	final Map<String, Integer> scores = new LinkedHashMap<>();
	String displayName = "";
	DisplaySlot slot;

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}
}
