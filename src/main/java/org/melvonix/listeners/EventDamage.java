/*
 * Cancels all damage to a player who is listed in any arena of Start.areny. Other entities, and
 * players outside a run, take damage normally. With ignoreCancelled false, it also runs for events
 * that are already cancelled.
 */
package org.melvonix.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.melvonix.api.Start;
import org.melvonix.game.Arena;

public class EventDamage implements Listener {

	public Start plugin;
	
	public EventDamage(Start plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler (ignoreCancelled = false)
	public void onDamage(EntityDamageEvent event) {
		if(!(event.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player)event.getEntity();
		for(Arena arena : Start.areny) {
			if(arena.getPlayers().contains(p)) {
				event.setCancelled(true);
			}
		}
	}
	
}
