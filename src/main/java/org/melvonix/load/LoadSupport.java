package org.melvonix.load;

import org.melvonix.api.Start;
import org.melvonix.version.plugin.api.NMS;

public class LoadSupport {

	private Start plugin;
	public Boolean problem = false;

	public LoadSupport(Start plugin) {
		this.plugin = plugin;
	}

	/**
	 * The server's class lies in a package named after its version, such as v1_12_R1. Without a
	 * handler for that version the plugin is disabled.
	 */
	public void LoadSupport() {
		String version = plugin.getServer().getClass().getPackage().getName();
		version = version.substring(version.lastIndexOf('.') + 1);
		try {
			Start.nmsHandler = (NMS) Class.forName("org.melvonix.version.plugin." + version + ".NMSHandler")
					.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			problem = true;
			plugin.getServer().getPluginManager().disablePlugin(plugin);
		}
	}
}
