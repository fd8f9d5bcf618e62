/*
 * Passes the player and the arena they are in to Utils.reset. A player in no arena gets no message
 * at all, unlike with the checkpoint subcommand.
 */
package org.melvonix.commands.arena;

import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.utils.Utils;

public class ArenaResetCommand extends APICommand {

	public ArenaResetCommand(Start plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		Arena arena = Utils.getArenaByPlayer(player);
		if (arena != null) {
			Utils.reset(player, arena);
		}
	}

	public String getPermission() {
		return String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-reset"));
	}

	public int getMinArgs() {
		return 0;
	}

}
