// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.Plugin;

/** Runs tasks by server ticks (20 a second of game time), not by the wall clock. */
public class BukkitScheduler {

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int lastId;
	private long now;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, new Task(task, now + Math.max(delay, 1), period));
		return lastId;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/**
	 * Bukkit's scheduler has no public tick method and advances with the server loop; in this
	 * stub, time moves only when tick is called.
	 */
	public void tick() {
		now++;
		for (Map.Entry<Integer, Task> e : new ArrayList<>(tasks.entrySet())) {
			Task task = e.getValue();
			if (tasks.get(e.getKey()) == task && task.next <= now) {
				if (task.period > 0) {
					task.next += task.period;
				} else {
					tasks.remove(e.getKey());
				}
				try {
					task.runnable.run();
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
