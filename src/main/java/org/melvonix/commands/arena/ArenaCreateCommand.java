package org.melvonix.commands.arena;

import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;
import org.melvonix.utils.Utils;

public class ArenaCreateCommand extends APICommand {

	public ArenaCreateCommand(Start plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// Expects exactly one argument after "create", the new arena's name. Any other count shows
		// the commandCreateFail usage text.
		if (args.length == 2) {
			// Names must be unique. A duplicate only reports commandCreateExist and adds nothing.
			if (Utils.getArenaByName(args[1]) != null) {
				player.sendMessage(Start.getLanguage().get(LanguageIds.commandCreateExist).replace("%arena", args[1]));
				Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.commandCreateExist).replace("%arena", args[1]));
			} else {
				Start.areny.add(new Arena(args[1]));
				player.sendMessage(Start.getLanguage().get(LanguageIds.commandCreateDone).replace("%arena", args[1]));
				Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.commandCreateDone).replace("%arena", args[1]));
			}
		} else {
			player.sendMessage(Start.getLanguage().get(LanguageIds.commandCreateFail));
			Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.commandCreateFail));
		}
	}

	public String getPermission() {
		return String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-create"));
	}

	public int getMinArgs() {
		// Zero because execute checks the argument count itself.
		return 0;
	}

}
