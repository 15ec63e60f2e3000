// Stand-in for Spigot: what a sender is shown is kept in seen and printed, a line each.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.chat.BaseComponent;

public class CommandSender {

    public final List<String> seen = new CopyOnWriteArrayList<>();
    public volatile boolean op;
    private final String name;

    public CommandSender(final String name, final boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    /**
     * Any permission follows op alone; Spigot also checks granted permissions and each
     * permission's default.
     */
    public boolean hasPermission(final String permission) {
        return op;
    }

    public void sendMessage(final String message) {
        show(message);
    }

    public CommandSender spigot() {
        return this;
    }

    public void sendMessage(final BaseComponent component) {
        show(component.toLegacyText() + " " + component.getHoverEvent() + " " + component.getClickEvent());
    }

    protected void show(final String line) {
        seen.add(line);
        System.out.println(name + " " + line);
    }
}
