/*
 * Rebuilds Arena objects from arenas.yml into the shared Start.areny list at start-up, one arena
 * per top-level key. The location helper turns a section holding world, x, y, z, yaw and pitch
 * into a Location. After every arena is read, saveArenasToFile(false) runs. Any exception sets
 * problem and ends the loop, and arenas added before it stay in the list.
 */
package org.melvonix.load;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.melvonix.api.Start;
import org.melvonix.commands.arena.ArenaSaveCommand;
import org.melvonix.game.Arena;
import org.melvonix.utils.Checkpoint;

public class LoadFileArenas {

	private Start plugin;
	public Boolean problem = false;

	public LoadFileArenas(Start plugin) {
		this.plugin = plugin;
	}

	/**
	 * Adds each arena that ArenaSaveCommand wrote to arenas.yml, then makes them playable as a save
	 * does.
	 */
	public void LoadArenasFromFile() {
		FileConfiguration yaml = Start.getArenaConfig().getYaml();
		try {
			// getKeys(false) gives top-level keys only, so nested paths such as a.start are never
			// taken as arena names.
			for (String name : yaml.getKeys(false)) {
				Arena arena = new Arena(name);
				arena.setSpawnpoint(location(yaml, name + ".spawnpoint"));
				arena.setStart(location(yaml, name + ".start"));
				// Checkpoints are read from index 0 upward until the first missing index.
				for (int nr = 0; yaml.contains(name + ".checkpoint." + nr); nr++) {
					arena.addCheckpoint(new Checkpoint(location(yaml, name + ".checkpoint." + nr + ".location")));
				}
				Start.areny.add(arena);
			}
			new ArenaSaveCommand(plugin).saveArenasToFile(false);
		} catch (Exception e) {
			problem = true;
		}
	}

	private Location location(FileConfiguration yaml, String path) {
		// A missing number reads as 0, so a section without coordinates still gives a Location at
		// 0 0 0 rather than an exception.
		return new Location(Bukkit.getWorld(yaml.getString(path + ".world")), yaml.getDouble(path + ".x"),
				yaml.getDouble(path + ".y"), yaml.getDouble(path + ".z"), (float) yaml.getDouble(path + ".yaw"),
				(float) yaml.getDouble(path + ".pitch"));
	}
}
