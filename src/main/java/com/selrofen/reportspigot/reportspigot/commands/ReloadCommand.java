/*
 * Reloads the plugin on command: a sender holding underscorereport.reload gets config.yml and
 * reports.yml read again and a reloaded message, and anyone else gets the no-permission message.
 */
package com.selrofen.reportspigot.reportspigot.commands;

import com.selrofen.reportspigot.reportspigot.Messages;
import com.selrofen.reportspigot.reportspigot.UnderscoreReports;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("underscorereport.reload")) {
            UnderscoreReports.getInstance().reloadConfig();
            UnderscoreReports.getReports().reload();
            sender.sendMessage(Messages.RELOADED.getMessage());
        }

        else sender.sendMessage(Messages.NO_PERMS.getMessage());
        // Returning true even on refusal keeps Bukkit from also sending the command's usage text.
        return true;
    }

}
