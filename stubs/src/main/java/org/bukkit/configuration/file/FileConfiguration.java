// Stand-in for Bukkit 1.12's FileConfiguration, not the real one: nested maps read and written by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();

    protected abstract void loadFromString(String contents);

    public abstract String saveToString();

    public void load(File file) throws IOException {
        loadFromString(Files.readString(file.toPath()));
    }

    public void load(InputStream stream) throws IOException {
        try (stream) {
            loadFromString(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Writes without creating missing parent folders in this stub, unlike Bukkit's save, which
     * creates them first.
     */
    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), saveToString());
    }

    @SuppressWarnings("unchecked")
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            // A section comes back as a plain Map in this stub, unlike Bukkit, which returns a
            // ConfigurationSection.
            value = ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    /** A null value removes the path and all below it. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    /** The top-level keys, or with deep every path, sections included. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(keys, "", root, deep);
        return keys;
    }

    @SuppressWarnings("unchecked")
    private static void addKeys(Set<String> keys, String prefix, Map<String, Object> section, boolean deep) {
        for (Map.Entry<String, Object> entry : section.entrySet()) {
            keys.add(prefix + entry.getKey());
            if (deep && entry.getValue() instanceof Map) {
                addKeys(keys, prefix + entry.getKey() + ".", (Map<String, Object>) entry.getValue(), true);
            }
        }
    }
}
