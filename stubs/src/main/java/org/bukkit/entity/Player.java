// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A class here, where Bukkit's Player is an interface that the server software implements.
 */
public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);
	private GameMode gameMode = GameMode.SURVIVAL;
	private Scoreboard scoreboard = new Scoreboard();

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only the names given to the constructor count, unlike Bukkit, where operator status and
	 * permission defaults also grant.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		Server.show(name, message);
	}

	public void sendTitle(String title, String subtitle) {
		Server.show(name, "title: " + title + " | subtitle: " + subtitle);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		location = to;
		Server.show(name, "teleported to " + to);
		return true;
	}

	/** The player walks to x y z in its world; it stays put when the move event is cancelled. */
	public void move(double x, double y, double z) {
		Location from = location;
		PlayerMoveEvent e = Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(this,
				new Location(from.getWorld(), x, y, z, from.getYaw(), from.getPitch())));
		if (e.isCancelled()) {
			Server.show("console", "the move of " + name + " was cancelled");
		} else if (location == from) {
			location = e.getTo();
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	public void kickPlayer(String message) {
		Server.show(name, "kicked: " + message);
		Bukkit.getServer().quit(this);
	}
}
