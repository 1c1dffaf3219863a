/*
 * Saves a player's current position to maps.yml and later teleports players back to saved
 * positions. Entries live under lobby.* for the single lobby spawn and under maps.<arena>.<name>.*
 * for per-arena points. Each entry holds the world name, x, y, z, yaw and pitch. Every setter
 * writes the whole file at once and confirms to the player only if the save succeeds. On an
 * IOException only the stack trace is printed, and the value stays set in memory.
 */
package de.garvirio.methods;

import de.garvirio.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationMethods {
	
public static File file = new File("plugins/Superjump", "maps.yml");
	
	/**
	 * Shared with SuperJumpMethods, which lists the children of maps from this object to pick an
	 * arena.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void setLobby(Player p) {
		
		Location loc = p.getLocation();
		String world = loc.getWorld().getName();
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float yaw = loc.getYaw();
		float pitch = loc.getPitch();
		
		cfg.set("lobby.world", world);
		cfg.set("lobby.x", x);
		cfg.set("lobby.y", y);
		cfg.set("lobby.z", z);
		cfg.set("lobby.yaw", yaw);
		cfg.set("lobby.pitch", pitch);
		
		try {
			cfg.save(file);
			p.sendMessage(Main.prefix + "§eDie Lobby wurde erfolgreich gesetzt.");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void setLocation(String arenaname, String name, Player p) {
		
		Location loc = p.getLocation();
		String world = loc.getWorld().getName();
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float yaw = loc.getYaw();
		float pitch = loc.getPitch();
		
		// For example, arena a1 and name pos1 give keys such as maps.a1.pos1.x, the names
		// SuperJumpMethods builds when respawning players.
		cfg.set("maps." + arenaname + "." + name + ".world", world);
		cfg.set("maps." + arenaname + "." + name + ".x", x);
		cfg.set("maps." + arenaname + "." + name + ".y", y);
		cfg.set("maps." + arenaname + "." + name + ".z", z);
		cfg.set("maps." + arenaname + "." + name + ".yaw", yaw);
		cfg.set("maps." + arenaname + "." + name + ".pitch", pitch);
		
		try {
			cfg.save(file);
			p.sendMessage(Main.prefix + "§a" + name + " §eerfolgreich gesetzt.");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void createArena(String arenaname, Player p) {
		
		// Writes a mapname key so the arena exists as a child of maps even before any position is
		// set.
		cfg.set("maps." + arenaname + ".mapname", arenaname);
		
		try {
			cfg.save(file);
			p.sendMessage(Main.prefix + arenaname + "§e wurde erfolgreich erstellt.");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void teleportLocation(Player p, String pos, String arenaname) {
		
		String world = cfg.getString("maps." + arenaname + "." + pos + ".world");
		double x = cfg.getDouble("maps." + arenaname + "." + pos + ".x");
		double y = cfg.getDouble("maps." + arenaname + "." + pos + ".y");
		double z = cfg.getDouble("maps." + arenaname + "." + pos + ".z");
		// Yaw and pitch were stored as floats; getDouble reads them back and the cast restores
		// float.
		float yaw = (float) cfg.getDouble("maps." + arenaname + "." + pos + ".yaw");
		float pitch = (float) cfg.getDouble("maps." + arenaname + "." + pos + ".pitch");
		
		Location loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
		
		p.teleport(loc);
		
		
		
	}
	
	public static void teleportLobby(Player p) {
		
		
		String world = cfg.getString("lobby.world");
		// Absent numeric keys read as 0 through getDouble, so an unset lobby yields coordinates 0,
		// 0, 0.
		double x = cfg.getDouble("lobby.x");
		double y = cfg.getDouble("lobby.y");
		double z = cfg.getDouble("lobby.z");
		float yaw = (float) cfg.getDouble("lobby.yaw");
		float pitch = (float) cfg.getDouble("lobby.pitch");
		
		Location loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
		
		p.teleport(loc);
		
		
		
	}

}
