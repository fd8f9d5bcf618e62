/*
 * Registers a plugin channel message receiver whose handler body is empty, so received messages
 * are ignored.
 */
package org.melvonix.listeners;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.melvonix.api.Start;

public class EventMessage implements PluginMessageListener {

	private Start plugin;
	
	public EventMessage(Start plugin) {
		this.plugin = plugin;
	}
	
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
	}

}
