/*
 * Lists every stored report as a clickable chat line for staff. Top-level keys of the report
 * configuration are the reported names, each reason is read from the key with REASON appended, and
 * clicking a line runs the teleport command handled by HiddenCommand.
 */
package com.selrofen.reportspigot.reportspigot.commands;

import com.selrofen.reportspigot.reportspigot.Messages;
import com.selrofen.reportspigot.reportspigot.UnderscoreReports;
import com.selrofen.reportspigot.reportspigot.filemanager.ReportsCurrent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ReportsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            if (sender.hasPermission("underscorereport.reports")) {
                final ReportsCurrent reports = UnderscoreReports.getReports();
                final FileConfiguration config = reports.getConfiguration();
                // LinkedHashMap keeps the order returned by getKeys(false), so numbering follows
                // the configuration order; a key without a reason maps to null and is printed as
                // "null".
                final Map<String, String> values = new LinkedHashMap<>();
                for (final String key : config.getKeys(false)) values.put(key, config.getString(key + ReportsCurrent.REASON));
                int i = 0;
                sender.sendMessage(Messages.REPORTS.getMessage());
                for (final Map.Entry<String, String> entry : values.entrySet()) {
                    i++;
                    // E.g. the third entry for Bob with reason spam shows as "3) Bob - spam" in
                    // yellow, gold and aqua.
                    final TextComponent component = new TextComponent(colors(String.format("&e%d) &6%s &b- %s", i, entry.getKey(), entry.getValue())));
                    component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Content[] {new Text(Messages.TP_HOVER.getMessage())}));
                    // The sender's name goes first so HiddenCommand's own-name check passes for
                    // whoever clicks.
                    component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/emibtUYwntsenatnant4nNgtga88bWENR " + sender.getName() + " " + entry.getKey()));
                    sender.spigot().sendMessage(component);
                }
            }

            else sender.sendMessage(Messages.NO_PERMS.getMessage());
        }

        else sender.sendMessage(Messages.NO_CONSOLE.getMessage());
        return true;
    }

    private String colors(final String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

}
