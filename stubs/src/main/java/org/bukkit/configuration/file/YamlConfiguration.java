// Stand-in for Spigot.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(final File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return loadConfiguration(reader);
        }

        catch (final IOException e) {
            // Any read failure gives an empty config without logging; Spigot logs every failure
            // except a missing file.
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(final Reader reader) {
        final YamlConfiguration config = new YamlConfiguration();
        final Map<String, Object> values = new Yaml().load(reader);
        if (values != null) config.root.putAll(values);
        return config;
    }
}
