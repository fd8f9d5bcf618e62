/*
 * Binds the parkour command to a CommandArena; any exception while binding, such as a null command
 * when plugin.yml lacks it, sets problem instead of escaping.
 */
package org.melvonix.load;

import org.melvonix.api.Start;
import org.melvonix.commands.CommandArena;

public class LoadCommands {

	private Start plugin;
	public Boolean problem = false;

	public LoadCommands(Start plugin) {
		this.plugin = plugin;
	}

	public void LoadCommands() {
		try {
			plugin.getCommand("parkour").setExecutor(new CommandArena(plugin));
		} catch (Exception e) {
			problem = true;
		}
	}
}
