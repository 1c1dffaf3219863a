/*
 * Cancels each weather change event it receives, so the weather stays as it is.
 */
package de.garvirio.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class DownfallListener implements Listener {
	
	@EventHandler
	public void onRain(WeatherChangeEvent e) {
		e.setCancelled(true);
	}

}
