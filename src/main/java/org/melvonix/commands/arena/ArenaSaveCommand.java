/*
 * Validates every arena in Start.areny and then writes each one into the arena YAML config, which
 * is saved to disk in one step. Writing covers the spawnpoint, the start and the indexed
 * checkpoints as block coordinates. The same pass also centres checkpoint locations, rebuilds each
 * arena's end and numbering, places stands and a gold plate, and unlocks the arena.
 * saveArenasToFile has no null checks, so it depends on execute's validation having passed first.
 */
package org.melvonix.commands.arena;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.commands.APICommand;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;
import org.melvonix.utils.Checkpoint;
import org.melvonix.utils.Utils;

public class ArenaSaveCommand extends APICommand {

	public ArenaSaveCommand(Start plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// Every arena is checked before anything is written. The first problem found is reported,
		// spawnpoint before start, and then the whole save stops.
		for (Arena arena : Start.areny) {
			if (arena.getSpawnpoint() == null) {
				player.sendMessage(Start.getLanguage().get(LanguageIds.commandSaveError).replace("%problem", "Spawnpoint").replace("%arena", arena.getName()));
				return;
			} else if (arena.getStart() == null) {
				player.sendMessage(Start.getLanguage().get(LanguageIds.commandSaveError).replace("%problem", "Start").replace("%arena", arena.getName()));
				return;
			}
		}

		// Values are first set on the in-memory YAML, and only then does save() write the file.
		saveArenasToFile(false);
		Start.getArenaConfig().save();
		player.sendMessage(Start.getLanguage().get(LanguageIds.commandSaveDone));
		Start.nmsHandler.playTitle(player, 5, 30, 5, " ", Start.getLanguage().get(LanguageIds.commandSaveDone));
	}

	public void saveArenasToFile(boolean close) {
		for (Arena arena : Start.areny) {
			String name = arena.getName();

			// Keys are nested under the arena name, and positions are stored as block coordinates,
			// so a setspawn centre such as x 12.5 is written as 12.
			Start.getArenaConfig().getYaml().set(name + ".spawnpoint.world", arena.getSpawnpoint().getWorld().getName());
			Start.getArenaConfig().getYaml().set(name + ".spawnpoint.x", arena.getSpawnpoint().getBlockX());
			Start.getArenaConfig().getYaml().set(name + ".spawnpoint.y", arena.getSpawnpoint().getBlockY());
			Start.getArenaConfig().getYaml().set(name + ".spawnpoint.z", arena.getSpawnpoint().getBlockZ());
			Start.getArenaConfig().getYaml().set(name + ".spawnpoint.yaw", arena.getSpawnpoint().getYaw());
			Start.getArenaConfig().getYaml().set(name + ".spawnpoint.pitch", arena.getSpawnpoint().getPitch());

			Start.getArenaConfig().getYaml().set(name + ".start.world", arena.getStart().getWorld().getName());
			Start.getArenaConfig().getYaml().set(name + ".start.x", arena.getStart().getBlockX());
			Start.getArenaConfig().getYaml().set(name + ".start.y", arena.getStart().getBlockY());
			Start.getArenaConfig().getYaml().set(name + ".start.z", arena.getStart().getBlockZ());
			Start.getArenaConfig().getYaml().set(name + ".start.yaw", arena.getStart().getYaw());
			Start.getArenaConfig().getYaml().set(name + ".start.pitch", arena.getStart().getPitch());

			// nr is the zero-based key used in the file, and nrsize identifies the last
			// checkpoint.
			int nrsize = arena.getCheckpoints().size();
			int nr = 0;
			// A repeat save rebuilds the end, so a former last checkpoint no longer ends the run.
			arena.getEnd().clear();
			for (Checkpoint check : arena.getCheckpoints()) {
				Start.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".location.world", check.p1().getWorld().getName());
				Start.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".location.x", check.p1().getBlockX());
				Start.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".location.y", check.p1().getBlockY());
				Start.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".location.z", check.p1().getBlockZ());
				Start.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".location.yaw", check.p1().getYaw());
				Start.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".location.pitch", check.p1().getPitch());

				// Centring happens after the block values are written. For example, x 10 is saved
				// as 10 and then set to 10.5, and since getBlockX of 10.5 is 10, a repeat save
				// writes the same value.
				check.p1().setX(check.p1().getBlockX() + 0.5);
				check.p1().setZ(check.p1().getBlockZ() + 0.5);

				// With 3 checkpoints, indexes 0 and 1 map to numbers 1 and 2, and index 2 goes to
				// the end list instead of getting a number.
				if (nrsize == nr + 1) {
					arena.getEnd().add(check.p1());
				} else {
					arena.getNumber().put(check.p1(), nr + 1);
				}

				nr = nr + 1;

				// nr has just been incremented, so this selects the same last checkpoint as above.
				// Only that checkpoint gets the finish stand and a gold plate, and the others get
				// a stand with their 1-based number.
				if (arena.getCheckpoints().size() == nr) {
					Utils.replaceStands(check.p1(), 2, "finish", nr, false);
					check.p1().getBlock().setType(Material.GOLD_PLATE);
				} else {
					Utils.replaceStands(check.p1(), 2, "checkpoint", nr, false);
				}
			}

			Utils.replaceStands(arena.getStart(), 3, "start", 0, false);
			// setLocked(false) runs only after the arena's keys and stands are done.
			arena.setLocked(false);
		}
	}

	public String getPermission() {
		return String.valueOf(Start.getDefConfig().getYaml().getString("Permissions.permission-save"));
	}

	public int getMinArgs() {
		return 0;
	}

}
