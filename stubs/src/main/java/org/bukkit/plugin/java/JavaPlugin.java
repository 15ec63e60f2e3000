// Stand-in for Spigot: a plug-in's main class, which load creates from its jar or folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {

    private final Map<String, Command> commands = new HashMap<>();
    private ClassLoader loader;
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;
    private volatile boolean enabled;

    public static JavaPlugin load(final File file, final File pluginsFolder) throws Exception {
        final ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        final PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(loader.getResourceAsStream("plugin.yml")));
        final JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.values().get("main")).getDeclaredConstructor().newInstance();
        plugin.loader = loader;
        plugin.description = description;
        plugin.dataFolder = new File(pluginsFolder, description.getName());
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Calls onEnable or onDisable even if the state is unchanged; Spigot's acts only on a change.
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();

        else onDisable();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        final FileConfiguration loaded = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        final InputStream defaults = loader.getResourceAsStream("config.yml");
        // The defaults are read in the platform charset; Spigot reads them as UTF-8.
        if (defaults != null) loaded.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults)));
        config = loaded;
    }

    public void saveDefaultConfig() {
        final File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        if (!file.exists()) try (InputStream in = loader.getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        }

        catch (final IOException e) {
            getLogger().warning("Could not save config.yml: " + e);
        }
    }

    public Logger getLogger() {
        // A plain named logger; Spigot's plugin logger prefixes messages with the plugin name.
        return Logger.getLogger(getName());
    }

    public String getName() {
        return description.getName();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Command getCommand(final String name) {
        return description.declares(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
    }

    public File getDataFolder() {
        return dataFolder;
    }
}
