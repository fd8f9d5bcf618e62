/*
 * Loads a language file into a key-to-text map with '&' colour codes translated. Before loading,
 * any keys missing from the copy bundled in the plugin jar are merged in. Any failure sets the
 * static problem flag and records the filename instead of throwing. The map then stays empty, so
 * every lookup returns the fallback text.
 */
package org.melvonix.language;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.melvonix.api.Start;

public class LanguageHelper {

	private Map<String, String> strings;
	public Start plugin;
	
	public static Boolean problem = false;
	public static Boolean problemlanguage = false;
	public static String filename = null;
	
	public LanguageHelper(Start plugin, String filename) {
		strings = new HashMap<String, String>();
		this.plugin = plugin;
		try {
			YamlConfiguration file = validateYAMLFile("Language/"+filename);
			// getKeys(true) yields nested paths such as section.key. Section nodes are not strings
			// and are skipped.
			for (String id : file.getKeys(true)) {
				Object o = file.get(id);
				if (o instanceof String) {
					strings.put(id, ChatColor.translateAlternateColorCodes('&', (String) file.get(id)));
				}
			}
		} catch(Exception ex) {
			problem = true;
			LanguageHelper.filename = filename;
		}
	}

	public String get(String key) {
		return strings.containsKey(key) ? strings.get(key) : "Undefined string";
	}
	
	public YamlConfiguration validateYAMLFile(String name) throws Exception {
		File f;
		f = new File(plugin.getDataFolder(), name + ".yml");
		if (!f.exists()) {
			f.getParentFile().mkdirs();
			f.createNewFile();
		}
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.load(f);
		YamlConfiguration yamlj = new YamlConfiguration();
		InputStream resource = plugin.getResource(name + ".yml");
		// With no bundled resource, the file is deleted and null returned. The constructor's
		// getKeys call on that null then throws into its catch.
		if(resource == null) {
			f.delete();
			return null;
		} else {
			yamlj.load(resource);
		}
		for (String key : yamlj.getKeys(true)) {
			// Keys already present in the data-folder file keep their values. Only absent keys are
			// copied from the bundled defaults before saving.
			if (!yaml.contains(key)) {
				yaml.set(key, yamlj.get(key));
			}
		}
		yaml.save(f);
		return yaml;
	}
	
}
