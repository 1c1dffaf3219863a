/*
 * Drives the plug-in end to end on a Server object: clean() deletes both config files and captures
 * standard output before each test, start() rebuilds what a new server process would, and play()
 * first writes a ready config and arena. Tests then join players, dispatch commands, advance ticks
 * and check printed lines through seen(), plus saved values, locations and boards.
 */
package de.garvirio;

import static org.junit.jupiter.api.Assertions.*;

import de.garvirio.main.Main;
import de.garvirio.methods.LocationMethods;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the plug-in as the stand-in server's start does and plays it; the working directory is under target/. */
class SuperJumpTest {

	// The game's ticks: the teleport onto the map, "Start", the end of the game time.
	static final int TELEPORT = 381, START = 100, END = 12000;

	/**
	 * Replaced by each start(); players must be created after it, since the Player constructor
	 * asks Bukkit for the world.
	 */
	Server server;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Deleting both files makes each test a first start; the static deaths map would otherwise
	 * keep counts from the test before.
	 */
	@BeforeEach
	void clean() throws Exception {
		Main.file.delete();
		LocationMethods.file.delete();
		Main.deaths.clear();
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	/** A new server process: the plug-in's static files are read anew, then plugin.yml and onEnable. */
	void start() throws Exception {
		// Both are static, so without this they would keep the previous test's contents although
		// the files were deleted.
		Main.cfg = YamlConfiguration.loadConfiguration(Main.file);
		LocationMethods.cfg = YamlConfiguration.loadConfiguration(LocationMethods.file);
		server = new Server();
		// Set before load so that Bukkit's static calls, from the plug-in and from Player, reach
		// this server.
		Bukkit.setServer(server);
		server.load();
	}

	/** Maintenance off, a lobby at y 100 and arena a1 with pos1 at x 1 and pos2 at x 2. */
	void play() throws Exception {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(Main.file);
		cfg.set("config.wartungsmodus", false);
		cfg.save(Main.file);
		FileConfiguration maps = YamlConfiguration.loadConfiguration(LocationMethods.file);
		String[] places = { "lobby", "maps.a1.pos1", "maps.a1.pos2" };
		// i = 0 writes lobby at x 0, y 100; i = 1 writes pos1 at x 1, y 70; i = 2 writes pos2 at x
		// 2, y 70, all in the world named world.
		for(int i = 0; i < 3; i++) {
			maps.set(places[i] + ".world", "world");
			maps.set(places[i] + ".x", i);
			maps.set(places[i] + ".y", i == 0 ? 100 : 70);
		}
		maps.save(LocationMethods.file);
		start();
	}

	Player join(String name, String... permissions) {
		return server.join(new Player(name, permissions));
	}

	void seen(String... texts) throws Exception {
		String printed = out.toString("UTF-8");
		// Resetting means the next call only sees what was printed after this one.
		out.reset();
		for(String text : texts) {
			assertTrue(printed.contains(text), text + " not in:\n" + printed);
		}
	}

	static FileConfiguration maps() {
		return YamlConfiguration.loadConfiguration(LocationMethods.file);
	}

	/**
	 * With no config file the plug-in starts in maintenance, where a join shows no map, yet set
	 * lobby still saves the admin's spot: y 64 is a Player's starting height.
	 */
	@Test
	void firstStartIsMaintenanceWhereOnlySetWorks() throws Exception {
		start();
		assertTrue(YamlConfiguration.loadConfiguration(Main.file).getBoolean("config.wartungsmodus"));
		Player admin = join("admin", "sj.set");
		server.dispatchCommand(admin, "set lobby");
		// Read without reset, so seen on the next line still finds the confirmation.
		assertFalse(out.toString("UTF-8").contains("Aktuele Karte"));
		seen("Die Lobby wurde erfolgreich gesetzt.");
		assertEquals(64, maps().getDouble("lobby.y"));
		play();
		join("anna");
		seen("[anna] §8| §3SuperJump §8|§e §eAktuele Karte");
	}

	@Test
	void setStoresLobbyArenasAndSpawnPoints() throws Exception {
		start();
		Player admin = join("admin", "sj.set");
		server.dispatchCommand(admin, "set");
		seen("Erstellt neue Arena", "Erstellt Position in der Arena", "Setzt die Lobby");
		admin.move(5, 70, 6);
		server.dispatchCommand(admin, "set lobby");
		server.dispatchCommand(admin, "set a1");
		server.dispatchCommand(admin, "set a1 POS1");
		assertEquals(5, maps().getDouble("lobby.x"));
		assertEquals("a1", maps().getString("maps.a1.mapname"));
		assertEquals(6, maps().getDouble("maps.a1.POS1.z"));
		seen("a1§e wurde erfolgreich erstellt.", "§aPOS1 §eerfolgreich gesetzt.");
		// Arena names match by case: a1 exists but A1 is not found.
		server.dispatchCommand(admin, "set A1 pos2");
		seen("Diese Karte wurde nicht Gefunden.");
		server.dispatchCommand(admin, "set a1 pos3");
		seen("[admin] /set [lobby | <Arenaname> [pos1 | pos2]]");
		assertNull(maps().getConfigurationSection("maps.a1.pos3"));
		server.dispatchCommand(join("guest"), "set a2");
		assertNull(maps().getString("maps.a2.mapname"));
	}

	@Test
	void joinGivesMapLobbyBoardAndAdventure() throws Exception {
		play();
		Player anna = new Player("anna");
		anna.getInventory().items.add("sword");
		server.join(anna);
		seen("[anna] §8| §3SuperJump §8|§e §eAktuele Karte§7: §aa1");
		assertTrue(anna.getInventory().items.isEmpty());
		assertEquals(GameMode.ADVENTURE, anna.getGameMode());
		assertEquals("§8| §3SuperJump §8|§e \n§cMap:\n§6a1", anna.getScoreboard().toString());
		assertEquals(100, anna.getLocation().getY());
	}

	@Test
	void roundCountsDownFreezesPlaysAndRestarts() throws Exception {
		play();
		Player anna = join("anna");
		Player ben = join("ben");
		// One tick short of TELEPORT the countdown has printed 2, but nobody has left the lobby
		// yet.
		server.tick(TELEPORT - 1);
		seen("[ben] §8| §3SuperJump §8|§e §eDas Spiel startet in §a20 §eSekunden", "startet in §a10 ", "startet in §a2 ");
		assertEquals(100, anna.getLocation().getY());
		server.tick(1);
		seen("startet in §a1 ", "Das Spiel wird Gestartet. Teleportiere..", "[anna] title: §ca1");
		assertEquals(1, anna.getLocation().getX());
		assertEquals(2, ben.getLocation().getX());
		server.tick(START);
		seen("[ben] title: §c3", "title: §c2", "title: §c1", "[anna] title: §aStart");
		assertEquals("§8| §3SuperJump §8|§e \n§cVerbleibende Zeit:\n§6600 Sekunden\n§cTode:\n§3anna: §60\n§3ben: §60",
				anna.getScoreboard().toString());
		server.tick(END);
		seen("[ben] title: §cNiemand | subtitle: §ehat das Spiel gewonnen", "§cServer restart!");
		assertEquals(100, ben.getLocation().getY());
		// The server stops 100 ticks after the game ends: 99 are not enough, the 100th is.
		server.tick(99);
		assertFalse(server.stopped);
		server.tick(1);
		assertTrue(server.stopped);
	}

	@Test
	void loginIsGatedOnceTheLobbyCloses() throws Exception {
		play();
		Player anna = join("anna");
		join("ben", "Full.Join");
		// With two slots, anna and ben fill the server; vip holds Full.Join and gets in by kicking
		// anna, who lacks it.
		assertNotNull(join("vip", "Full.Join"));
		seen("[anna] §cDu wurdest in die Lobby gekickt.", "anna left the game");
		assertFalse(Bukkit.getOnlinePlayers().contains(anna));
		// Now both online players hold Full.Join, so no one can be kicked and vip3 is refused.
		assertNull(join("vip3", "Full.Join"));
		seen("vip3 was refused", "[console] §cEs wurde leider kein Spieler zum Kicken Gefunden.");
		server.tick(TELEPORT + START);
		// Once the game has started, even Full.Join no longer gets in.
		assertNull(join("carl"));
		assertNull(join("vip2", "Full.Join"));
		seen("carl was refused", "§cDas Spiel hat bereits begonnen!");
	}

	@Test
	void leavingReopensTheLobbyOrLetsTheOtherWin() throws Exception {
		play();
		Player anna = join("anna");
		// With ben gone before the teleport, 1000 ticks pass with anna still in the lobby and the
		// lobby open again.
		server.quit(join("ben"));
		server.tick(1000);
		seen("ben left the game");
		assertTrue(Main.joinable);
		assertEquals(100, anna.getLocation().getY());
		Player carl = join("carl");
		server.tick(TELEPORT + START);
		// carl leaving mid-game leaves anna as the only player, so she wins and returns to the
		// lobby.
		server.quit(carl);
		seen("[anna] title: §canna | subtitle: §ehat das Spiel gewonnen");
		assertEquals(100, anna.getLocation().getY());
		server.tick(100);
		assertTrue(server.stopped);
	}

	@Test
	void pingShowsTwoSlotsAndThePhase() throws Exception {
		play();
		server.maxPlayers = 10;
		assertEquals(2, server.ping().getMaxPlayers());
		assertEquals("§cLobby", server.ping().getMotd());
		join("anna");
		join("ben");
		server.tick(TELEPORT + START);
		assertEquals("§cInGame", server.ping().getMotd());
	}

	@Test
	void worldAndItemsAreProtected() throws Exception {
		play();
		for(Event e : new Event[] { new WeatherChangeEvent(), new BlockBreakEvent(), new BlockPlaceEvent(), new EntityDamageEvent(),
				new PlayerDropItemEvent(), new InventoryClickEvent(), new PlayerPickupItemEvent() }) {
			assertTrue(Bukkit.getPluginManager().callEvent(e).isCancelled(), e.getClass().getSimpleName());
		}
	}

	@Test
	void freezeHoldsPlayersAndAFallCountsADeath() throws Exception {
		play();
		Player anna = join("anna");
		// In the lobby a move below y 0 is neither frozen nor a death, since no game is running.
		anna.move(0, -5, 0);
		assertEquals(-5, anna.getLocation().getY());
		Player ben = join("ben");
		server.tick(TELEPORT);
		// After the teleport the freeze cancels moves, so anna stays at pos1's x 1.
		anna.move(5, 70, 5);
		assertEquals(1, anna.getLocation().getX());
		server.tick(START);
		// The fall sends ben back to pos2 during the move event, so Player.move keeps that spot
		// instead of the target, and his death count becomes 1.
		ben.move(8, -1, 0);
		assertEquals(2, ben.getLocation().getX());
		assertEquals(70, ben.getLocation().getY());
		assertTrue(anna.getScoreboard().toString().endsWith("§3anna: §60\n§3ben: §61"));
		anna.move(3, 70, 3);
		assertEquals(3, anna.getLocation().getX());
	}
}
