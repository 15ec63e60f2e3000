/*
 * Records a report on a name with a reason, alerts staff, and plays a short sound sequence to
 * those who turned sounds on with /togglepling. The report goes into the shared ReportsCurrent
 * configuration keyed by the reported name, is saved and reloaded, and is later listed by
 * ReportsCommand.
 */
package com.selrofen.reportspigot.reportspigot.commands;

import com.selrofen.reportspigot.reportspigot.Messages;
import com.selrofen.reportspigot.reportspigot.UnderscoreReports;
import com.selrofen.reportspigot.reportspigot.filemanager.ReportsCurrent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

public class ReportCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            if (sender.hasPermission("underscorereport.report")) {
                // At least a name and one word of reason are required.
                if (args.length < 2) sender.sendMessage(Messages.LITTLE_ARGS.getMessage());

                else {
                    final ReportsCurrent reports = UnderscoreReports.getReports();
                    // Only one report per name is kept: any existing value under args[0] blocks a
                    // new one. The name is used exactly as typed and is not checked against online
                    // players, so different capitalisations give separate entries.
                    if (reports.getConfiguration().get(args[0]) == null) {
                        // Everything after the name is joined with single spaces, e.g. /report Bob
                        // uses fly hacks stores the reason "uses fly hacks".
                        final String[] reason = Arrays.copyOfRange(args, 1, args.length);

                        reports.getConfiguration().set(args[0] + ReportsCurrent.REASON, String.join(" ", reason));
                        reports.save();

                        sender.sendMessage(Messages.THANKS_FOR_REPORTING.getMessage());

                        reports.reload();

                        final List<Player> players = new ArrayList<>();
                        for (Player player : Bukkit.getOnlinePlayers()) {
                            if (player.hasPermission("underscorereport.notifyreports")) {
                                NamespacedKey key = new NamespacedKey(UnderscoreReports.getInstance(), "pling-value");
                                // Every permitted player gets the text message, but only those
                                // whose stored pling-value is exactly "on" are queued for sound;
                                // having no value counts as off.
                                if (player.getPersistentDataContainer().has(key, PersistentDataType.STRING))
                                    if (Objects.equals(player.getPersistentDataContainer().get(key, PersistentDataType.STRING), "on"))
                                        players.add(player);
                                player.sendMessage(Messages.NEW_REPORT.getMessage());
                            }
                        }

                        // Schedules nine sync tasks at 5, 10, ..., 45 ticks, so the pling repeats
                        // every quarter second for about 2.25 seconds; the list is filled before
                        // scheduling and not changed afterwards.
                        for (int i = 0; i < 9; i++) Bukkit.getScheduler().scheduleSyncDelayedTask(UnderscoreReports.getInstance(), () -> players.forEach(pl -> pl.playSound(pl.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1F, 1F)), 5L * (i + 1));
                    }

                    else sender.sendMessage(Messages.ALREADY_HAS_REPORT.getMessage());
                }
            }

            else sender.sendMessage(Messages.NO_PERMS.getMessage());
        }

        else sender.sendMessage(Messages.NO_CONSOLE.getMessage());
        return true;
    }

}
