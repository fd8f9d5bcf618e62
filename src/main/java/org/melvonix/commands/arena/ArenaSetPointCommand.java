/*
 * Adds a checkpoint at the player's block position to a named arena and places an IRON_PLATE block
 * there. ArenaSaveCommand later numbers checkpoints in the order getCheckpoints returns them and
 * treats the last one as the finish. It shares the create permission node.
 */
package org.melvonix.commands.arena;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;
import org.melvonix.utils.Checkpoint;
import org.melvonix.utils.Utils;

public class ArenaSetPointCommand extends APICommand {

	public ArenaSetPointCommand(Start plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// Expects exactly one arena name. Any other count shows the pointFail usage text.
		if (args.length == 2) {
			Arena arena = Utils.getArenaByName(args[1]);
			if (arena == null) {
				player.sendMessage(Start.getLanguage().get(LanguageIds.arenaNoName).replace("%arena", args[1]));
				Start.nmsHandler.playTitle(player, 5, 30, 5, " ", "    " + Start.getLanguage().get(LanguageIds.arenaNoName).replace("%arena", args[1]));
			} else {
				// x, y and z are floored to block coordinates while yaw and pitch keep the
				// player's facing. For example, 12.7, 64.0, -3.2 becomes 12, 64, -4.
				Location checkpoint = player.getLocation();
				checkpoint.setX(checkpoint.getBlockX());
				checkpoint.setZ(checkpoint.getBlockZ());
				checkpoint.setY(checkpoint.getBlockY());
				checkpoint.setYaw(player.getLocation().getYaw());
				checkpoint.setPitch(player.getLocation().getPitch());

				arena.addCheckpoint(new Checkpoint(checkpoint));
				// The plate replaces whatever block is at the floored position, which is the block
				// the player stands in.
				checkpoint.getBlock().setType(Material.IRON_PLATE);
				player.sendMessage(Start.getLanguage().get(LanguageIds.commandSetpointDone).replace("%arena", args[1]));
				Start.nmsHandler.playTitle(player, 5, 30, 5, " ", "    " + Start.getLanguage().get(LanguageIds.commandSetpointDone).replace("%arena", args[1]));
			}
		} else {
			player.sendMessage(Start.getLanguage().get(LanguageIds.pointFail));
			Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.pointFail));
		}
	}

	public String getPermission() {
		return String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-create"));
	}

	public int getMinArgs() {
		return 0;
	}

}
