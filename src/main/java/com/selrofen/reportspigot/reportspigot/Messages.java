package com.selrofen.reportspigot.reportspigot;

import org.apache.commons.lang.Validate;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Each constant reads its text once, when the enum class is first loaded, so later config reloads
 * do not change these strings.
 */
public enum Messages {

    NO_PERMS(configFrom("no-perm")),
    NO_CONSOLE(configFrom("no-console")),

    RELOADED(configFrom("reloaded")),

    LITTLE_ARGS(configFrom("little-args")),
    CANT_TP(configFrom("couldnt-tp")),

    ALREADY_HAS_REPORT(configFrom("already-reported")),
    THANKS_FOR_REPORTING(configFrom("thanks-report")),
    NEW_REPORT(configFrom("new-report")),

    SOUND_ON(configFrom("pling-on")),
    SOUND_OFF(configFrom("pling-off")),

    REPORTS(configFrom("reports")),
    TP_HOVER(configFrom("tp-suspect"))
    ;

    private final String message;

    Messages(String message) {
        this.message = message;
    }

    public String getMessage() {return message;}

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
