/*
 * Plugin entry point that, on enable, resets the game-phase flags, reads the maintenance flag from
 * config.yml, binds the set command and, only when maintenance is off, registers the event
 * listeners. The public static fields are game state shared with other classes: phase flags
 * (joinable, lobby, ingame, lobbyfreeze, end), scheduler task ids and countdown counters. On a
 * first run config.yml is written with the maintenance flag true, so the listeners stay
 * unregistered until that value is changed and the plugin is enabled again.
 */
package de.garvirio.main;

import de.garvirio.commands.SetCommand;
import de.garvirio.listener.DownfallListener;
import de.garvirio.listener.PlayerBlockBreakListener;
import de.garvirio.listener.PlayerBlockPlaceListener;
import de.garvirio.listener.PlayerDamageEvent;
import de.garvirio.listener.PlayerDropItemListener;
import de.garvirio.listener.PlayerInvClickEvent;
import de.garvirio.listener.PlayerJoinListener;
import de.garvirio.listener.PlayerMoveListener;
import de.garvirio.listener.PlayerPickUpItemListener;
import de.garvirio.listener.PlayerQuitListener;
import de.garvirio.listener.ServerPingListener;
import de.garvirio.objects.PlayerDeaths;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static String prefix = "§8| §3SuperJump §8|§e ";
	public static ArrayList<PlayerDeaths> deaths = new ArrayList<>();
	public static boolean joinable, lobby, ingame, lobbyfreeze, end, wartung;
	public static int gameid, lobbyid, spielid, lobbycounter = 20, gamecounter = 0, lobbyfreezecounter = 0;
	public Main main = this;
	
	public static File file = new File("plugins/Superjump", "config.yml");
	/**
	 * Loaded when the class initialises, before onEnable runs; loadConfig reads and may write
	 * through this same object.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public void onEnable() {
		
		joinable = true;
		lobby = true;
		ingame = false;
		end = false;
		wartung = false;
		lobbyfreeze = false;
		
		// Must run before the check below, since it overwrites wartung with the stored value.
		loadConfig();
		loadCommands();
		
		if(wartung == false) {
			
			loadListener(Bukkit.getPluginManager());
			
		}
		
	}
	
	private void loadConfig() {
		
		if(!file.exists()) {
			
			// Seeds a missing file with maintenance on, and that value is then read back below.
			cfg.set("config.wartungsmodus", true);
			try {
				
				cfg.save(file);
				
			}catch (IOException e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		wartung = cfg.getBoolean("config.wartungsmodus");
		
	}
	
	private void loadCommands() {
		
		getCommand("set").setExecutor(new SetCommand());
		
	}

	private void loadListener(PluginManager pm) {
		
		pm.registerEvents(new PlayerJoinListener(this), this);
		pm.registerEvents(new PlayerQuitListener(this), this);
		pm.registerEvents(new DownfallListener(), this);
		pm.registerEvents(new PlayerDamageEvent(), this);
		pm.registerEvents(new PlayerInvClickEvent(), this);
		pm.registerEvents(new PlayerMoveListener(), this);
		pm.registerEvents(new ServerPingListener(this), this);
		pm.registerEvents(new PlayerBlockPlaceListener(), this);
		pm.registerEvents(new PlayerBlockBreakListener(), this);
		pm.registerEvents(new PlayerPickUpItemListener(), this);
		pm.registerEvents(new PlayerDropItemListener(), this);
		
	}
	
}
