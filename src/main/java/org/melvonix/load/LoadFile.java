package org.melvonix.load;

import java.io.InputStream;

import org.melvonix.addons.SimpleYAML;
import org.melvonix.api.Start;

/**
 * Steps shared by the loaders of config.yml, times.yml and arenas.yml.
 */
public abstract class LoadFile {

	protected Start plugin;
	public Boolean problem = false;
	/**
	 * Names the file when it has no bundled copy in the jar.
	 */
	public String filename = null;

	public LoadFile(Start plugin) {
		this.plugin = plugin;
	}

	/**
	 * Loads the file from the data folder. When SimpleYAML has just created it, it is filled from the
	 * copy bundled in the jar.
	 */
	protected SimpleYAML load(String name) {
		SimpleYAML yaml = new SimpleYAML(plugin, name);
		try {
			if (yaml.isNewlyCreated()) {
				InputStream bundled = plugin.getResource(name);
				if (bundled == null) {
					filename = name;
				} else {
					yaml.getYaml().load(bundled);
					yaml.save();
				}
			}
		} catch (Exception e) {
			problem = true;
		}
		return yaml;
	}
}
