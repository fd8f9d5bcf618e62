/*
 * Handles player quit events by scanning the arenas in Start.areny for the leaving player.
 */
package org.melvonix.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.melvonix.api.Start;
import org.melvonix.game.Arena;

public class EventLeave implements Listener {

	private Start plugin;
	
    public EventLeave(Start plugin) {
        this.plugin = plugin;
    }
	
	@EventHandler (ignoreCancelled = false)
	public void onLeave(PlayerQuitEvent event) {
		Player p = event.getPlayer();
		try {
			for(Arena arena : Start.areny) {
				if(arena.getPlayers().contains(p)) {
					
				}
			}
		} catch(Exception e) {
			// Any exception during the scan is reported to the leaving player and to the console.
			// The console line shows only the exception's cause, which prints as null when there
			// is none.
			p.sendMessage("[SECURITY] Problem with something! Check console for more informations!");
			System.out.println("[SECURITY] Problem with something!");
			System.out.println(e.getCause());
		}
	}
	
}
