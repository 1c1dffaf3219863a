// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event {
}
