/*
 * Routes the first argument of the arena command to one of nine APICommand handlers, each
 * registered once in the constructor under an array of aliases. onCommand scans every alias array,
 * checks the handler's permission and minimum argument count, and passes the untouched argument
 * array to execute. A player who gives no subcommand gets two help lines instead. Senders that are
 * not players get no reply.
 */
package org.melvonix.commands;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.arena.ArenaCheckpointCommand;
import org.melvonix.commands.arena.ArenaCreateCommand;
import org.melvonix.commands.arena.ArenaDeleteCommand;
import org.melvonix.commands.arena.ArenaListCommand;
import org.melvonix.commands.arena.ArenaResetCommand;
import org.melvonix.commands.arena.ArenaSaveCommand;
import org.melvonix.commands.arena.ArenaSetPointCommand;
import org.melvonix.commands.arena.ArenaSetSpawnCommand;
import org.melvonix.commands.arena.ArenaSetStartCommand;
import org.melvonix.language.LanguageIds;

public class CommandArena implements CommandExecutor {

	private Start plugin;

	/**
	 * Array keys hash by identity, so a lookup works only by scanning keySet and then calling get
	 * with the same array instance found in the scan.
	 */
	private Map<String[], APICommand> commands = new HashMap<String[], APICommand>();

	public CommandArena(Start plugin) {
		this.plugin = plugin;

		commands.put(new String[] { "reset" }, new ArenaResetCommand(plugin));

		commands.put(new String[] { "checkpoint" }, new ArenaCheckpointCommand(plugin));

		commands.put(new String[] { "create" }, new ArenaCreateCommand(plugin));

		commands.put(new String[] { "setspawn" }, new ArenaSetSpawnCommand(plugin));

		commands.put(new String[] { "setstart" }, new ArenaSetStartCommand(plugin));

		commands.put(new String[] { "setpoint" }, new ArenaSetPointCommand(plugin));

		commands.put(new String[] { "delete" }, new ArenaDeleteCommand(plugin));

		commands.put(new String[] { "save" }, new ArenaSaveCommand(plugin));

		commands.put(new String[] { "list" }, new ArenaListCommand(plugin));

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The method returns true in every case, so Bukkit never prints the plugin.yml usage text
		// for this command.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (args.length >= 1) {
				String subCommand = args[0];
				boolean subCommandExecutorFound = false;
				// Every alias of every entry is compared case-insensitively with args[0], and the
				// scan does not stop at a match.
				for (String[] aliases : commands.keySet()) {
					for (String alias : aliases) {
						if (alias.equalsIgnoreCase(subCommand)) {
							APICommand executor = commands.get(aliases);
							boolean shouldExecute = true;
							// An empty permission skips the check. Handlers build their permission
							// with String.valueOf, so a missing config key gives the text "null",
							// which is not empty and is still checked.
							if (!executor.getPermission().isEmpty()) {
								shouldExecute = player.hasPermission(executor.getPermission());
								// Operators are spared only the denial message. Whether the
								// handler runs depends only on hasPermission.
								if (!sender.isOp() && !player.hasPermission(executor.getPermission())) {
									player.sendMessage(Start.getLanguage().get(LanguageIds.permissions));
								}
							}
							// Subtracting 1 leaves out the subcommand itself, so "/cmd create foo"
							// compares 2 - 1 = 1 with getMinArgs. The handler still receives
							// args[0], so its own first argument is args[1].
							if (shouldExecute && args.length - 1 >= executor.getMinArgs()) {
								executor.execute(args, player);
							}
							subCommandExecutorFound = true;
						}
					}
				}
			} else {
				// The help lines are shown only to holders of the node read from
				// Permissions.permission-parkour.
				if (player.hasPermission(String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-parkour")))) {
					player.sendMessage(Start.getLanguage().get(LanguageIds.commandParkourLine1));
					player.sendMessage(Start.getLanguage().get(LanguageIds.commandParkourLine2));
				} else {
					player.sendMessage(Start.getLanguage().get(LanguageIds.permissions));
				}
			}
		}
		return true;
	}
}
