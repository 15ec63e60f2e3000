// Stand-in for Spigot: with copyDefaults, save writes the defaults that are not set too.
package org.bukkit.configuration.file;

public final class YamlConfigurationOptions {

    boolean copyDefaults;
    String header;

    public YamlConfigurationOptions copyDefaults(final boolean value) {
        copyDefaults = value;
        return this;
    }

    public YamlConfigurationOptions header(final String value) {
        header = value;
        return this;
    }
}
