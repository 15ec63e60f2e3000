// Stand-in for Spigot: no event is fired here, so a listener is only kept.
package org.bukkit.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Listener;

public final class PluginManager {

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void registerEvents(final Listener listener, final Plugin plugin) {
        listeners.add(listener);
    }
}
