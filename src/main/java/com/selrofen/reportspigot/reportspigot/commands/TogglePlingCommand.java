/*
 * Flips a player's report-sound setting, stored in their persistent data container under the
 * plugin-namespaced key pling-value, which ReportCommand reads to decide who hears the alert. Only
 * "on" turns it off; a missing key, "off" or any other value sets it to "on", so the first use
 * always enables sounds.
 */
package com.selrofen.reportspigot.reportspigot.commands;

import com.selrofen.reportspigot.reportspigot.Messages;
import com.selrofen.reportspigot.reportspigot.UnderscoreReports;

import java.util.Objects;

import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class TogglePlingCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            if (sender.hasPermission("underscorereport.togglepling")) {
                // Must match the namespace and key string used in ReportCommand, or the two would
                // read different entries.
                NamespacedKey key = new NamespacedKey(UnderscoreReports.getInstance(), "pling-value");
                PersistentDataContainer container = ((Player) sender).getPersistentDataContainer();
                if (container.has(key, PersistentDataType.STRING)) {
                    if (Objects.equals(container.get(key, PersistentDataType.STRING), "on")) {
                        container.set(key, PersistentDataType.STRING, "off");
                        sender.sendMessage(Messages.SOUND_OFF.getMessage());
                    }

                    else if (Objects.equals(container.get(key, PersistentDataType.STRING), "off")) {
                        container.set(key, PersistentDataType.STRING, "on");
                        sender.sendMessage(Messages.SOUND_ON.getMessage());
                    }

                    else {
                        // An unexpected stored value is treated like off and replaced with "on".
                        container.set(key, PersistentDataType.STRING, "on");
                        sender.sendMessage(Messages.SOUND_ON.getMessage());
                    }
                }

                else {
                    // A player who never ran the command has no entry, which ReportCommand also
                    // treats as off.
                    container.set(key, PersistentDataType.STRING, "on");
                    sender.sendMessage(Messages.SOUND_ON.getMessage());
                }
            }

            else sender.sendMessage(Messages.NO_PERMS.getMessage());
        }

        else sender.sendMessage(Messages.NO_CONSOLE.getMessage());
        return true;
    }

}
