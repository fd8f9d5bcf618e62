/*
 * Listens for player interact events, but the handler body is empty, so interactions pass through
 * unchanged.
 */
package org.melvonix.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.melvonix.api.Start;

public class EventInteract implements Listener {

	public Start plugin;
	
	public EventInteract(Start plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler (ignoreCancelled = false)
	public void onInteract(PlayerInteractEvent event) {
	}
	
}
