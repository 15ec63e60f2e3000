// Stand-in for Spigot: a tree of maps, whose paths are keys joined by a separator.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    final Map<String, Object> root = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();
    private FileConfiguration defaults;

    public void setDefaults(final FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public void addDefault(final String path, final Object value) {
        if (defaults == null) defaults = new FileConfiguration();
        defaults.set(path, value);
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    private Object find(final String path) {
        Object value = root;
        for (final String key : path.split(options.separator)) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public void load(final File file) {
        root.putAll(YamlConfiguration.loadConfiguration(file).root);
    }

    public Object get(final String path) {
        final Object value = find(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public boolean isSet(final String path) {
        return find(path) != null;
    }

    public String getString(final String path) {
        final Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(final String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(final String path, final boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    /**
     * deep is ignored and only top-level keys come back; Spigot lists nested paths when deep is
     * true.
     */
    public Set<String> getKeys(final boolean deep) {
        return new LinkedHashSet<>(root.keySet());
    }

    @SuppressWarnings("unchecked")
    public void set(final String path, final Object value) {
        final String[] keys = path.split(options.separator);
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        if (value == null) section.remove(keys[keys.length - 1]);

        else section.put(keys[keys.length - 1], value);
    }

    public void save(final File file) throws IOException {
        // Copies missing top-level keys only; Spigot copies each missing default path, however
        // deep.
        if (options.copyDefaults && defaults != null) defaults.root.forEach(root::putIfAbsent);
        final String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), header + new Yaml().dumpAsMap(root));
    }
}
