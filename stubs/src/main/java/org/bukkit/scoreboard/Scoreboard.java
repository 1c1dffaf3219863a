// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Objective> objectives = new LinkedHashMap<>();

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}

	/** The sidebar: its display name, then its entries, highest score first. */
	@Override
	public String toString() {
		for (Objective o : objectives.values()) {
			if (o.slot == DisplaySlot.SIDEBAR) {
				StringBuilder b = new StringBuilder(o.displayName);
				o.scores.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue())
						.forEach(e -> b.append('\n').append(e.getKey()));
				return b.toString();
			}
		}
		return "(no sidebar)";
	}
}
