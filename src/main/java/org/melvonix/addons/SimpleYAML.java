/*
 * Wraps one YAML file in the plugin's data folder. The constructor creates the file and its parent
 * folders if they are missing, then loads it. Failures are logged rather than thrown, so getYaml
 * may return null or an empty configuration afterwards.
 */
package org.melvonix.addons;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.melvonix.api.Start;

public class SimpleYAML {

    private File file;
    private FileConfiguration yaml;
    /**
     * Set before loading, so it stays true even when the load that follows fails.
     */
    private boolean newlyCreated = false;
    /**
     * Becomes true only after a successful load; save checks it, so a file that failed to parse is
     * never written back.
     */
    private boolean loaded = false;

    public SimpleYAML(Start plugin, String fileName) {
        this.file = new File(plugin.getDataFolder(), fileName);
        try {
            if (!this.file.exists()) {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                newlyCreated = true;
            }
            // A freshly created empty file loads as an empty configuration.
            this.yaml = new YamlConfiguration();
            this.yaml.load(this.file);
            loaded = true;
        } catch (Exception ex) {
            plugin.getLogger().severe("An error occured during loading YAML file!");
            plugin.getLogger().log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Write failures are logged, not rethrown. A file that could not be loaded is not overwritten.
     */
    public void save() {
        try {
            if (!loaded) throw new IOException("Not saved, as it could not be loaded: " + this.file);
            this.yaml.save(this.file);
        } catch (IOException ex) {
            Logger.getLogger(SimpleYAML.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public FileConfiguration getYaml() {
        return this.yaml;
    }

    public boolean isNewlyCreated() {
        return newlyCreated;
    }

}
