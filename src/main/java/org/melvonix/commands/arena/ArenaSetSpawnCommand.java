/*
 * Sets a named arena's spawnpoint to the centre of the block the player stands in, keeping their
 * facing. It shares the create permission node with create and setpoint.
 */
package org.melvonix.commands.arena;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;
import org.melvonix.utils.Utils;

public class ArenaSetSpawnCommand extends APICommand {

	public ArenaSetSpawnCommand(Start plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// Expects exactly one arena name. Any other count shows the commandSpawnFail usage text.
		if (args.length == 2) {
			Arena arena = Utils.getArenaByName(args[1]);
			if (arena == null) {
				player.sendMessage(Start.getLanguage().get(LanguageIds.arenaNoName).replace("%arena", args[1]));
				Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.arenaNoName).replace("%arena", args[1]));
			} else {
				// X and Z are the block coordinate plus 0.5 and Y is the block coordinate. For
				// example, 12.7, 64.3, -3.2 gives 12.5, 64, -3.5, since floor(-3.2) is -4.
				// ArenaSaveCommand later writes only the block part.
				Location loc = new Location(player.getWorld(), player.getLocation().getBlockX() + 0.5, player.getLocation().getBlockY(), player.getLocation().getBlockZ() + 0.5, player.getLocation().getYaw(), player.getLocation().getPitch());
				arena.setSpawnpoint(loc);
				player.sendMessage(Start.getLanguage().get(LanguageIds.commandSpawnDone).replace("%arena", args[1]));
				Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.commandSpawnDone).replace("%arena", args[1]));
			}
		} else {
			player.sendMessage(Start.getLanguage().get(LanguageIds.commandSpawnFail));
			Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.commandSpawnFail));
		}
	}

	public String getPermission() {
		return String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-create"));
	}

	public int getMinArgs() {
		return 0;
	}

}
