// Stand-in for Spigot.
package org.bukkit.configuration.file;

import java.util.regex.Pattern;

public final class YamlConfigurationOptions {

    boolean copyDefaults;
    String header;
    String separator = "\\.";

    public YamlConfigurationOptions copyDefaults(final boolean value) {
        copyDefaults = value;
        return this;
    }

    public YamlConfigurationOptions header(final String value) {
        header = value;
        return this;
    }

    public YamlConfigurationOptions pathSeparator(final char value) {
        separator = Pattern.quote(value + "");
        return this;
    }
}
