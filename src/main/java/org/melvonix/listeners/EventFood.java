/*
 * Cancels food level changes for any player listed in an arena of Start.areny, so hunger stays
 * fixed during a run.
 */
package org.melvonix.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.melvonix.api.Start;
import org.melvonix.game.Arena;

public class EventFood implements Listener {

	private Start plugin;
	
	public EventFood(Start plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler (ignoreCancelled = false)
	public void onFood(FoodLevelChangeEvent event) {
		// The event's entity is a HumanEntity and is cast to Player for the list lookups.
		Player p = (Player)event.getEntity();
		
		for(Arena arena : Start.areny) {
			if(arena.getPlayers().contains(p)) {
				event.setCancelled(true);
			}
		}
	}
}
