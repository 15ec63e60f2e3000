package com.selrofen.reportspigot.reportspigot;

import org.apache.commons.lang.Validate;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Each constant keeps its key and looks its text up each time it is asked for, so a config reload
 * changes these strings.
 */
public enum Messages {

    NO_PERMS("no-perm"),
    NO_CONSOLE("no-console"),

    RELOADED("reloaded"),

    LITTLE_ARGS("little-args"),
    CANT_TP("couldnt-tp"),

    ALREADY_HAS_REPORT("already-reported"),
    THANKS_FOR_REPORTING("thanks-report"),
    NEW_REPORT("new-report"),

    SOUND_ON("pling-on"),
    SOUND_OFF("pling-off"),

    REPORTS("reports"),
    TP_HOVER("tp-suspect")
    ;

    private final String key;

    Messages(String key) {
        this.key = key;
    }

    public String getMessage() {return configFrom(key);}

    /**
     * Looks up "<lang>.<key>" in the plugin config and turns '&' codes into colour codes; needs
     * the "lang" entry to be set.
     */
    private static String configFrom(final String key) {
        final FileConfiguration config = UnderscoreReports.getInstance().getConfig();
        Validate.notNull(config.getString("lang"));
        return ChatColor.translateAlternateColorCodes('&', config.getString(config.getString("lang") + "." + key));
    }

}
