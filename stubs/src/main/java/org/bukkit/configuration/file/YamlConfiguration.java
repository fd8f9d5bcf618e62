// Stand-in for Bukkit 1.12's YamlConfiguration, not the real one: SnakeYAML parses and writes the text.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    @Override
    protected void loadFromString(String contents) {
        Object loaded = new Yaml().load(contents);
        root = loaded == null ? new LinkedHashMap<>() : section((Map<?, ?>) loaded);
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return root.isEmpty() ? "" : new Yaml(options).dump(root);
    }

    /** Keys become strings, so "checkpoint.0" finds a key written as 0. */
    private static Map<String, Object> section(Map<?, ?> map) {
        Map<String, Object> section = new LinkedHashMap<>();
        map.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map ? section((Map<?, ?>) value) : value));
        return section;
    }
}
