/*
 * Handles /set for players, who need the sj.set permission: with no arguments it prints the usage
 * lines, with one it sets the lobby or creates an arena, and with two it stores pos1 or pos2 of an
 * existing map through LocationMethods. Senders that are not players get no reply.
 */
package de.garvirio.commands;

import de.garvirio.main.Main;
import de.garvirio.methods.LocationMethods;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetCommand implements CommandExecutor {

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p= (Player)sender;
			// Each branch checks sj.set on its own, so without that permission the command does
			// nothing.
			if(args.length==0 && p.hasPermission("sj.set")) {
				p.sendMessage(Main.prefix+"§e/set <Arenaname> §7- §aErstellt neue Arena");
				p.sendMessage(Main.prefix+"§e/set <Arenaname> <Position> §7- §aErstellt Position in der Arena");
				p.sendMessage(Main.prefix+"§e/set Lobby §7- §aSetzt die Lobby");
			}
			if(args.length==1 && p.hasPermission("sj.set")) {
				// The name is compared ignoring case, so an argument like "Lobby" or "LOBBY"
				// always sets the lobby and never creates an arena.
				if(args[0].equalsIgnoreCase("lobby")) {
					LocationMethods.setLobby(p);
				}else {
					LocationMethods.createArena(args[0],p);
				}
			}
			if(args.length==2 && p.hasPermission("sj.set")) {
				ArrayList<String> maps= new ArrayList<String>();
				// getKeys(false) returns only the direct children of the maps section, so each
				// entry is one arena name.
				for(String s: LocationMethods.cfg.getConfigurationSection("maps").getKeys(false)) {
					maps.add(s);
				}
				// This check is case-sensitive while the position name is not: "/set Arena1 POS1"
				// passes, but "/set arena1 pos1" reports the map as not found.
				if(maps.contains(args[0])) {
					if(args[1].equalsIgnoreCase("pos1") || args[1].equalsIgnoreCase("pos2")) {
						LocationMethods.setLocation(args[0], args[1], p);
					}else {
						// Returning false makes Bukkit show the command's usage text.
						return false;
					}
				}else {
					p.sendMessage(Main.prefix+"§eDiese Karte wurde nicht Gefunden.");
				}
			}
		}
		// Every other path returns true, including senders that are not players and three or more
		// arguments, so Bukkit shows no usage text for them.
		return true;
	}

}
