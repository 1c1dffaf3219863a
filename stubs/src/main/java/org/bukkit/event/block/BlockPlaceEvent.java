// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
}
