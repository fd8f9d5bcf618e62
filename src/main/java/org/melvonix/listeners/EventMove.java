/*
 * Drives parkour runs from player movement. Each move picks a target arena: the one the player is
 * already running, or else an arena whose start shares the player's block X and Z column. Nothing
 * happens unless that arena has a start, checkpoints and a spawnpoint, and is unlocked. Stepping
 * exactly on the start block joins or restarts a run. Numbered blocks advance the checkpoint, and
 * an end block finishes the run through Timer and Utils.record.
 */
package org.melvonix.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.melvonix.addons.Timer;
import org.melvonix.api.Start;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;
import org.melvonix.utils.Utils;

public class EventMove implements Listener {

	private Start plugin;
	/**
	 * Lists players already handled on the iron plate beneath them. An entry is dropped once the
	 * player stands on anything else, so staying on a plate acts only once. plategold does the
	 * same for gold plates and finish notices.
	 */
	public static List<Player> plate = new ArrayList<Player>();
	public static List<Player> plategold = new ArrayList<Player>();

	public EventMove(Start plugin) {
		this.plugin = plugin;
	}

	@EventHandler(ignoreCancelled = false)
	public void onMove(PlayerMoveEvent e) {

		Player player = e.getPlayer();
		Location loc = player.getLocation();
		Arena target = null;
		
		if(!player.getLocation().getBlock().getType().equals(Material.GOLD_PLATE)) 
			plategold.remove(player);
		
		if(!player.getLocation().getBlock().getType().equals(Material.IRON_PLATE))
			plate.remove(player);

		if (Utils.getArenaByPlayer(player) == null) {
			for (Arena arena : Start.areny) {
				if(arena.getStart() == null) {
					// An arena without a start yet is skipped; the others are still checked.
					continue;
				}
				// Only X and Z are compared, so standing above a start, such as Y 70 over a start
				// at Y 64, selects its arena. Joining still needs the exact block. Without a
				// break, the last matching arena in Start.areny wins.
				if (arena.getStart().getBlockX() == loc.getBlockX() && arena.getStart().getBlockZ() == loc.getBlockZ()) {
					target = Utils.getArenaByName(arena.getName());
				}
			}
		} else {
			target = Utils.getArenaByPlayer(player);
		}

		if(target == null) {
			return;
		}
		
		if(target.getStart() == null) {
			return;
		}
		
		if(target.getCheckpoints() == null) {
			return;
		}
		
		if(target.getSpawnpoint() == null) {
			return;
		}

		if (!target.getLocked()) {
			
			// When Utils.getLast(location, 1, player) is true for someone not in a run, finishFail
			// is sent once, until they leave the gold plate.
			if(Utils.getLast(player.getLocation(), 1, player) && !target.getPlayers().contains(player) && !plategold.contains(player)) {
				plategold.add(player);
				player.sendMessage(plugin.getLanguage().get(LanguageIds.finishFail));
			}
			
			if (!plate.contains(player)) {
				
				if (target.getPlayers().contains(player)) {
					
					Location point = player.getLocation();
					
					// Snaps the point to whole block coordinates, so X 12.8 becomes 12.0 before
					// the block comparisons below.
					point.setX(point.getBlockX());
					point.setZ(point.getBlockZ());
					point.setY(point.getBlockY());
					
					for (Map.Entry<Location, Integer> entry : target.getNumber().entrySet()) {

						if (entry.getKey().getBlockX() == point.getBlockX() && entry.getKey().getBlockZ() == point.getBlockZ() && entry.getKey().getBlockY() == point.getBlockY()) {
							// Only a number higher than the player's last one advances progress.
							// With a last of 3, stepping on checkpoint 2 sends nothing, but the
							// plate is still marked.
							if(target.getLastNumber().get(player) == null || target.getLastNumber().get(player) < entry.getValue()) {
								player.sendMessage(plugin.getLanguage().get(LanguageIds.checkpoint).replace("%number", entry.getValue() + ""));
								target.getLast().remove(player);
								target.getLastNumber().remove(player);
								target.getLast().put(player, entry.getKey());
								target.getLastNumber().put(player, entry.getValue());
							}
							plate.add(player);
							break;
						}

					}
					
					for(Location entry : target.getEnd()) {
						if(entry.getBlockX() == point.getBlockX() && entry.getBlockZ() == point.getBlockZ() && entry.getBlockY() == point.getBlockY()) {
							
							// The player leaves the run and loses checkpoint progress. Then
							// Timer.stop, Utils.record and Timer.remove are called in that order.
							target.getPlayers().remove(player);
							target.getLast().remove(player);
							target.getLastNumber().remove(player);
							
							Timer.stop(player);
							Utils.record(player, target);
							Timer.remove(player);
							
							plategold.add(player);
							break;
							
						}
					}
				}

				// This check runs after the end check, so it sees a player who just finished as no
				// longer in the run.
				if (!target.getPlayers().contains(player)) {
					if (player.getLocation().getBlockX() == target.getStart().getBlockX() && player.getLocation().getBlockY() == target.getStart().getBlockY() && player.getLocation().getBlockZ() == target.getStart().getBlockZ()) {
						target.addPlayer(player);
						Timer.start(player);
						plate.add(player);
						player.sendMessage(plugin.getLanguage().get(LanguageIds.start));
					} 
				} else {
					// Returning to the start mid-run restarts the timer and clears the last
					// checkpoint location and number.
					if (player.getLocation().getBlockX() == target.getStart().getBlockX() && player.getLocation().getBlockY() == target.getStart().getBlockY() && player.getLocation().getBlockZ() == target.getStart().getBlockZ()) {
						plate.add(player);
						target.getLast().remove(player);
						target.getLastNumber().remove(player);
						Timer.start(player);
						player.sendMessage(plugin.getLanguage().get(LanguageIds.resetDone));
					}
				}
				
			}

		}
	}

}
