package com.selrofen.reportspigot.reportspigot.filemanager;

import com.selrofen.reportspigot.reportspigot.UnderscoreReports;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The reported names and their reasons, in reports.yml.
 */
public class ReportsCurrent {

    // Ends the path of a name's reason: the separator set in reload, then the key.
    public static final String REASON = "\nReason";
    private File file;
    private FileConfiguration configuration;

    /**
     * Must run before any other method; until then file and configuration are null.
     */
    public void setup() {
        file = new File(UnderscoreReports.getInstance().getDataFolder(), "reports.yml");
        reload();
    }

    public FileConfiguration getConfiguration() {
        return configuration;
    }

    public void save() {
        try {
            configuration.save(file);
        }

        catch (final IOException e) {
            UnderscoreReports.getInstance().getLogger().warning("Could not save reports.yml: " + e.getMessage());
        }
    }

    public void reload() {
        // A new configuration each time, so entries removed from the file are gone after a reload.
        configuration = new YamlConfiguration();
        // Names may hold dots, never a line break.
        configuration.options().pathSeparator('\n');
        try {
            // A missing file leaves no reports; a failed load is only logged.
            if (file.exists()) configuration.load(file);
        }

        catch (final Exception e) {
            UnderscoreReports.getInstance().getLogger().warning("Could not load reports.yml: " + e.getMessage());
        }
    }

}
