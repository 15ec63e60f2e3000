// Stand-in for Spigot: no event is fired here, so a listener is left alone.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public final class PluginManager {

    public void registerEvents(final Listener listener, final Plugin plugin) {
    }
}
