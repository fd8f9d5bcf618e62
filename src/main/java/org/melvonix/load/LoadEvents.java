/*
 * Registers five listeners with the server's plugin manager and an EventMessage listener on the
 * incoming BungeeCord plugin channel, all owned by the plug-in. The steps run in order inside one
 * try, so an exception at any step leaves every later listener unregistered and sets problem.
 */
package org.melvonix.load;

import org.melvonix.api.Start;
import org.melvonix.listeners.EventDamage;
import org.melvonix.listeners.EventFood;
import org.melvonix.listeners.EventInteract;
import org.melvonix.listeners.EventLeave;
import org.melvonix.listeners.EventMessage;
import org.melvonix.listeners.EventMove;

public class LoadEvents {

	private Start plugin;
	public Boolean problem = false;

	public LoadEvents(Start plugin) {
		this.plugin = plugin;
	}

	public void LoadEvents() {
		try {
			plugin.getServer().getPluginManager().registerEvents(new EventDamage(plugin), plugin);
			plugin.getServer().getPluginManager().registerEvents(new EventFood(plugin), plugin);
			plugin.getServer().getPluginManager().registerEvents(new EventInteract(plugin), plugin);
			plugin.getServer().getPluginManager().registerEvents(new EventLeave(plugin), plugin);
			plugin.getServer().getPluginManager().registerEvents(new EventMove(plugin), plugin);
			// Plugin messages that arrive on the BungeeCord channel are handed to EventMessage.
			plugin.getServer().getMessenger().registerIncomingPluginChannel(plugin, "BungeeCord", new EventMessage(plugin));
		} catch (Exception e) {
			problem = true;
		}
	}
}
