// Stand-in for the Bukkit server API, not the real one: one server's state, and the console
// that loads the plug-in from its plugin.yml and plays it by typed lines (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class holding one server's state and a line-driven console, where Bukkit's Server is
 * an interface that the server software implements.
 */
public class Server {

	public int maxPlayers = 2;
	public String motd = "A stand-in server";
	public boolean stopped;
	final List<Player> players = new ArrayList<>();
	final Map<String, World> worlds = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = message -> show("console", message);

	public Server() {
		worlds.put("world", new World("world"));
	}

	public static void show(String who, String text) {
		for (String line : text.split("\n", -1)) {
			System.out.println("[" + who + "] " + line);
		}
	}

	/**
	 * Returns a copy taken at the call, where Bukkit gives a view of the online players.
	 */
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void broadcastMessage(String message) {
		for (Player p : players) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/**
	 * Looks the command up by its first word exactly as typed, where Bukkit lower-cases the label;
	 * an executor's exception is caught in PluginCommand here, where Bukkit's dispatchCommand
	 * throws CommandException.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (sender == console && line.equals("restart")) {
			console.sendMessage("The server restarts and stops.");
			stopped = true;
			return true;
		}
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/** Reads plugin.yml, registers its commands, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load() throws ReflectiveOperationException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
		if (declared != null) {
			declared.forEach((name, c) -> commands.put(name, new PluginCommand(c == null ? null : (String) c.get("usage"))));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** Logs the player in; gives null when the login is refused. */
	public Player join(Player p) {
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(p));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			show("console", p.getName() + " was refused: " + login.getKickMessage());
			return null;
		}
		players.add(p);
		PlayerJoinEvent join = pluginManager.callEvent(new PlayerJoinEvent(p, "§e" + p.getName() + " joined the game"));
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return p;
	}

	public void quit(Player p) {
		pluginManager.callEvent(new PlayerQuitEvent(p));
		players.remove(p);
		show("console", p.getName() + " left the game");
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks && !stopped; i++) {
			scheduler.tick();
		}
	}

	public ServerListPingEvent ping() {
		return pluginManager.callEvent(new ServerListPingEvent(motd, maxPlayers));
	}

	private Optional<Player> find(String name) {
		return players.stream().filter(p -> p.getName().equals(name)).findFirst();
	}

	private Player online(String name) {
		return find(name).orElseThrow(() -> new IllegalArgumentException("no player named " + name + " is online"));
	}

	private void read(String[] w) {
		switch (w[0]) {
		case "join":
			if (find(w[1]).isPresent()) {
				throw new IllegalArgumentException(w[1] + " is already online");
			}
			join(new Player(w[1], Arrays.copyOfRange(w, 2, w.length)));
			return;
		case "quit":
			quit(online(w[1]));
			return;
		case "cmd":
			dispatchCommand(online(w[1]), String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
			return;
		case "move":
			online(w[1]).move(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			return;
		case "tick":
			tick(Integer.parseInt(w[1]));
			return;
		case "ping":
			ServerListPingEvent ping = ping();
			show("console", "MOTD: " + ping.getMotd() + " | max players: " + ping.getMaxPlayers());
			return;
		case "board":
			show(w[1], online(w[1]).getScoreboard().toString());
			return;
		}
		int i = Arrays.asList("weather", "break", "place", "damage", "drop", "click", "pickup").indexOf(w[0]);
		if (i < 0) {
			throw new IllegalArgumentException("unknown line");
		} else if (i > 0) {
			online(w[1]);
		}
		Event event = new Event[] { new WeatherChangeEvent(), new BlockBreakEvent(), new BlockPlaceEvent(), new EntityDamageEvent(),
				new PlayerDropItemEvent(), new InventoryClickEvent(), new PlayerPickupItemEvent() }[i];
		pluginManager.callEvent(event);
		show("console", w[0] + (event.isCancelled() ? " was cancelled" : " went through"));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while (!server.stopped && (line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (line.trim().isEmpty()) {
				continue;
			}
			try {
				server.read(line.trim().split("\\s+"));
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				show("console", "Cannot read \"" + line.trim() + "\": " + (e.getMessage() == null ? "see the README" : e.getMessage()));
			}
		}
	}
}
