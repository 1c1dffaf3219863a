// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event;

/** Cancelling only records it; the server reads it after the handlers ran. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
