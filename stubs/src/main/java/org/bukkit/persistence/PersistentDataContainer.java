// Stand-in for Spigot.
package org.bukkit.persistence;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.NamespacedKey;

public final class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new ConcurrentHashMap<>();

    public boolean has(final NamespacedKey key, final PersistentDataType<?> type) {
        return type.type().isInstance(values.get(key));
    }

    public <T> T get(final NamespacedKey key, final PersistentDataType<T> type) {
        return type.type().cast(values.get(key));
    }

    /**
     * type is ignored; Spigot converts the value through it before storing.
     */
    public <T> void set(final NamespacedKey key, final PersistentDataType<T> type, final T value) {
        values.put(key, value);
    }
}
