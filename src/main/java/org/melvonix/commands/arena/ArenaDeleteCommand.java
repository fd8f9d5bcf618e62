/*
 * Removes a named arena by taking it out of the shared Start.areny list and then passing it to
 * Utils.removeArena. Because args[0] is the subcommand, args.length == 2 means exactly one name.
 * Any other count prints a fixed usage line.
 */
package org.melvonix.commands.arena;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;
import org.melvonix.utils.Utils;

public class ArenaDeleteCommand extends APICommand {

	public ArenaDeleteCommand(Start plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		if (args.length == 2) {
			Arena arena = Utils.getArenaByName(args[1]);
			// An unknown name reports arenaNoName and changes nothing.
			if (arena == null) {
				player.sendMessage(Start.getLanguage().get(LanguageIds.arenaNoName).replace("%arena", args[1]));
				// The four leading spaces are added only to the title subtitle, not to the chat
				// message.
				Start.nmsHandler.playTitle(player, 5, 30, 5, " ", "    " + Start.getLanguage().get(LanguageIds.arenaNoName).replace("%arena", args[1]));
			} else {
				// The arena leaves the in-memory list first, so a later Utils.getArenaByName
				// lookup no longer finds it.
				Start.areny.remove(arena);
				Utils.removeArena(arena);
				player.sendMessage(Start.getLanguage().get(LanguageIds.commandDeleteDone).replace("%arena", args[1]));
				Start.nmsHandler.playTitle(player, 5, 30, 5, " ", "    " + Start.getLanguage().get(LanguageIds.commandDeleteDone).replace("%arena", args[1]));
			}
		} else {
			// translateAlternateColorCodes turns each &-prefixed code into a Minecraft colour code
			// before sending.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eUsage: /speedrun delete &c<arena>"));
			Start.nmsHandler.playTitle(player, 5, 30, 5, " ", ChatColor.translateAlternateColorCodes('&', "   &eUsage: /speedrun delete &c<arena>"));
		}
	}

	public String getPermission() {
		return String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-delete"));
	}

	public int getMinArgs() {
		return 0;
	}

}
