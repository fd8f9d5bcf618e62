/*
 * Lists every arena in Start.areny as "- name", in list order, after a header line. It takes no
 * arguments.
 */
package org.melvonix.commands.arena;

import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;

public class ArenaListCommand extends APICommand {

	public ArenaListCommand(Start plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// The header is sent even when no arena exists, before the empty-list message.
		player.sendMessage(Start.getLanguage().get(LanguageIds.commandListLine));
		// An empty list sends commandListEmpty as both chat and title instead of any names.
		if (Start.areny.size() > 0) {
			for (int i = 0; i < Start.areny.size(); i++) {
				Arena arena = Start.areny.get(i);
				player.sendMessage("- " + arena.getName());
			}
		} else {
			player.sendMessage(Start.getLanguage().get(LanguageIds.commandListEmpty));
			Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.commandListEmpty));
		}
	}

	public String getPermission() {
		return String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-list"));
	}

	public int getMinArgs() {
		return 0;
	}

}
