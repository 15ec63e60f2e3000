// Stand-in for Spigot: what a plug-in's plugin.yml holds.
package org.bukkit.plugin;

import java.util.Map;

public record PluginDescriptionFile(Map<String, Object> values) {

    public String getName() {
        return (String) values.get("name");
    }

    public String getVersion() {
        // A missing version gives "null"; Spigot rejects it.
        return String.valueOf(values.get("version"));
    }

    public boolean declares(final String command) {
        return values.get("commands") instanceof Map<?, ?> commands && commands.containsKey(command);
    }
}
