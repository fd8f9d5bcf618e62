/*
 * Base type for the arena subcommands: the dispatcher checks getPermission and getMinArgs before
 * it calls execute.
 */
package org.melvonix.commands;

import org.bukkit.entity.Player;
import org.melvonix.api.Start;

public abstract class APICommand {

	protected Start plugin;

	public APICommand(Start plugin) {
		this.plugin = plugin;
	}

	public abstract void execute(String[] args, Player player);

	public abstract String getPermission();

	public abstract int getMinArgs();

}
