/*
 * Sets up the plugin on enable: optional metrics, a daily update check, the default config, the
 * shared report store, the event listener and five command executors, with a log banner on enable
 * and on disable. The static instance and report store are what the commands and Messages reach
 * through getInstance() and getReports(), so they are the state every other class shares.
 */
package com.selrofen.reportspigot.reportspigot;

import com.selrofen.reportspigot.reportspigot.commands.HiddenCommand;
import com.selrofen.reportspigot.reportspigot.commands.ReloadCommand;
import com.selrofen.reportspigot.reportspigot.commands.ReportCommand;
import com.selrofen.reportspigot.reportspigot.commands.ReportsCommand;
import com.selrofen.reportspigot.reportspigot.commands.TogglePlingCommand;
import com.selrofen.reportspigot.reportspigot.filemanager.ReportsCurrent;
import de.jeff_media.jefflib.UpdateChecker;
import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import com.selrofen.reportspigot.reportspigot.listeners.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class UnderscoreReports extends JavaPlugin {

    /**
     * Assigned only in onEnable, so getInstance() returns null until then.
     */
    private static Plugin instance;

    public static Plugin getInstance() {
        return instance;
    }

    /**
     * Created when the class loads, but its setup() runs only in the delayed task scheduled in
     * onEnable; every command works on this one object through getReports().
     */
    private static ReportsCurrent reportsCurrent = new ReportsCurrent();
    public static ReportsCurrent getReports() {
        return reportsCurrent;
    }

    @Override
    public void onEnable() {
        // Metrics are sent only when the bStats option is true, and the pie chart reports the
        // configured lang value each time it is sampled.
        if (getConfig().getBoolean("bStats")) {
            final Metrics metrics = new Metrics(this, 12290);
            metrics.addCustomChart(new SimplePie("Language", () -> getConfig().getString("lang")));
        }


        // Checks once now and then again every 24 hours.
        UpdateChecker.init(this, 94847)
                .checkEveryXHours(24)
                .checkNow()
                .setDownloadLink(94847);

        // copyDefaults lets keys present only in the defaults be read through getConfig(), and
        // saveDefaultConfig writes config.yml only when no such file exists yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        enableCredits();

        // Must be set before any message is read, because Messages.getMessage() calls
        // getInstance().getConfig().
        instance = this;

        // Runs the store's setup off the main thread 20 ticks (about one second) after enabling.
        Bukkit.getScheduler().runTaskLaterAsynchronously(this, reportsCurrent::setup, 20);

        getServer().getPluginManager().registerEvents(new Listeners(), this);

        getCommand("report").setExecutor(new ReportCommand());
        getCommand("urpreload").setExecutor(new ReloadCommand());
        getCommand("togglepling").setExecutor(new TogglePlingCommand());
        getCommand("reports").setExecutor(new ReportsCommand());

        // Teleport command run by clicking an entry of /reports
        getCommand("emibtUYwntsenatnant4nNgtga88bWENR").setExecutor(new HiddenCommand());

    }

    @Override
    public void onDisable() {
        disableCredits();
    }

    private void enableCredits() {
        getLogger().info("     ");
        getLogger().info("----------------------");
        getLogger().info(String.format("%s (%s) - setting up...", getDescription().getName(), getDescription().getVersion()));
        getLogger().info(String.format("Please report the bugs at %s!", "https://support.example/invite"));
        getLogger().info("----------------------");
        getLogger().info("     ");
    }

    private void disableCredits() {
        getLogger().info("     ");
        getLogger().info("----------------------");
        getLogger().info(String.format("%s (%s) - disabling...", getDescription().getName(), getDescription().getVersion()));
        getLogger().info(String.format("Please report the bugs at %s!", "https://support.example/invite"));
        getLogger().info("----------------------");
        getLogger().info("     ");
    }
}
