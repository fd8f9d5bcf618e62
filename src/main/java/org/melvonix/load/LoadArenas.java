/*
 * Loads arenas.yml into Start.arenaConfig; problemarenas is true only when a newly created file
 * had no copy bundled in the jar.
 */
package org.melvonix.load;

import org.melvonix.api.Start;

public class LoadArenas extends LoadFile {

	public Boolean problemarenas = false;

	public LoadArenas(Start plugin) {
		super(plugin);
	}

	public void LoadArenas() {
		Start.arenaConfig = load("arenas.yml");
		problemarenas = filename != null;
	}
}
