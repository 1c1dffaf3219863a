// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
