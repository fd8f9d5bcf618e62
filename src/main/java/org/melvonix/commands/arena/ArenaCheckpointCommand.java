/*
 * Sends the player somewhere through Utils.teleport, using the arena they are currently in. It is
 * gated by the same permission-reset node as the reset subcommand.
 */
package org.melvonix.commands.arena;

import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;
import org.melvonix.utils.Utils;

public class ArenaCheckpointCommand extends APICommand {

	public ArenaCheckpointCommand(Start plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		Arena arena = Utils.getArenaByPlayer(player);
		// A player who is not in any arena gets the resetFail message instead.
		if (arena != null) {
			Utils.teleport(player, arena);
		} else {
			player.sendMessage(Start.getLanguage().get(LanguageIds.resetFail));
		}
	}

	public String getPermission() {
		return String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-reset"));
	}

	/**
	 * Takes no arguments, and any extra words after the subcommand are ignored.
	 */
	public int getMinArgs() {
		return 0;
	}

}
