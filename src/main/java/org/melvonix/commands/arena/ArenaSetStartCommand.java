/*
 * Handles the arena start subcommand. With exactly two arguments, it looks up the arena named by
 * args[1] and stores the block-centred position of the player as that arena's start. It then
 * places an iron plate on that block. Every outcome is sent to the player both as a chat message
 * and as a title.
 */
package org.melvonix.commands.arena;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;
import org.melvonix.utils.Utils;

public class ArenaSetStartCommand extends APICommand {

	
	public ArenaSetStartCommand(Start plugin) {
		super(plugin);
	}
	
	public void execute(String[] args, Player player) {
		// The second argument is the arena name. Any other argument count falls through to the
		// usage failure message.
		if(args.length == 2) {
			Arena arena = Utils.getArenaByName(args[1]);
			if(arena == null) {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.arenaNoName).replace("%arena", args[1]));
				plugin.nmsHandler.playTitle(player, 5, 30, 5, " ", plugin.getLanguage().get(LanguageIds.arenaNoName).replace("%arena", args[1]));
			} else {
				
				// Centres on the block the player stands in while keeping their facing. X 10.7
				// gives block 10 and so 10.5, and X -3.2 gives block -4 and so -3.5. Y stays at
				// the block floor.
				Location loc = new Location(player.getWorld(),player.getLocation().getBlockX()+0.5,player.getLocation().getBlockY(),player.getLocation().getBlockZ()+0.5,player.getLocation().getYaw(),player.getLocation().getPitch());
				
				arena.setStart(loc);
				
				// The plate lands on the stored start block.
				loc.getBlock().setType(Material.IRON_PLATE);
				player.sendMessage(plugin.getLanguage().get(LanguageIds.commandStartDone).replace("%arena", args[1]));
				plugin.nmsHandler.playTitle(player, 5, 30, 5, " ", plugin.getLanguage().get(LanguageIds.commandStartDone).replace("%arena", args[1]));
			}
		} else {
			
			player.sendMessage(plugin.getLanguage().get(LanguageIds.commandStartFail));
			plugin.nmsHandler.playTitle(player, 5, 30, 5, " ", plugin.getLanguage().get(LanguageIds.commandStartFail));
			
		}
	}
	
	public String getPermission() {
		// If the permission key is missing, getString returns null, and String.valueOf turns that
		// into the text "null".
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-create"));
	}
	
	public int getMinArgs() {
		// Zero leaves all argument checking to execute.
		return 0;
	}
}
