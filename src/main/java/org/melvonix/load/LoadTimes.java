/*
 * Loads times.yml into Start.timesConfig; problemtimes is true only when a newly created file had
 * no copy bundled in the jar.
 */
package org.melvonix.load;

import org.melvonix.api.Start;

public class LoadTimes extends LoadFile {

	public Boolean problemtimes = false;

	public LoadTimes(Start plugin) {
		super(plugin);
	}

	public void LoadTimes() {
		Start.timesConfig = load("times.yml");
		problemtimes = filename != null;
	}
}
