// Stand-in for Spigot: a command that a plug-in's plugin.yml declares.
package org.bukkit.command;

public final class Command {

    private CommandExecutor executor;

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(final CommandSender sender, final String label, final String[] args) {
        // With no executor set this throws, unlike Spigot, where the owning plugin handles the
        // command.
        if (executor.onCommand(sender, this, label, args)) return true;
        sender.sendMessage("/" + label);
        return false;
    }
}
