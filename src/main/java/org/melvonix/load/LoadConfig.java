/*
 * Loads config.yml into Start.defConfig; problemconfig is true only when a newly created file had
 * no copy bundled in the jar.
 */
package org.melvonix.load;

import org.melvonix.api.Start;

public class LoadConfig extends LoadFile {

	public Boolean problemconfig = false;

	public LoadConfig(Start plugin) {
		super(plugin);
	}

	public void LoadConfig() {
		Start.defConfig = load("config.yml");
		problemconfig = filename != null;
	}
}
