// Stand-in for JeffLib's UpdateChecker: asks Spigot's update API, or updatechecker.url, for
// the latest version.
package de.jeff_media.jefflib;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public final class UpdateChecker {

    private final Plugin plugin;
    private final String address;
    private volatile String downloadLink = "";

    private UpdateChecker(final Plugin plugin, final String address) {
        this.plugin = plugin;
        this.address = address;
    }

    public static UpdateChecker init(final Plugin plugin, final int resourceId) {
        return new UpdateChecker(plugin, System.getProperty("updatechecker.url", "https://api.spigotmc.org/legacy/update.php?resource=" + resourceId));
    }

    public UpdateChecker setDownloadLink(final int resourceId) {
        downloadLink = "https://www.spigotmc.org/resources/" + resourceId;
        return this;
    }

    public UpdateChecker checkNow() {
        Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, this::check, 0);
        return this;
    }

    public UpdateChecker checkEveryXHours(final double hours) {
        Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, () -> checkNow().checkEveryXHours(hours), (long) (hours * 72000));
        return this;
    }

    private void check() {
        try (InputStream in = new URL(address).openStream()) {
            final String current = plugin.getDescription().getVersion();
            final String latest = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            plugin.getLogger().info(latest.equals(current) ? "Up to date: " + current : "New version " + latest + ": " + downloadLink);
        }

        catch (final IOException e) {
            plugin.getLogger().warning("Could not check for updates: " + e);
        }
    }
}
