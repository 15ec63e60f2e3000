// Stand-in for Spigot.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

    FileConfiguration getConfig();

    void reloadConfig();

    String getName();

    File getDataFolder();

    Logger getLogger();

    PluginDescriptionFile getDescription();
}
