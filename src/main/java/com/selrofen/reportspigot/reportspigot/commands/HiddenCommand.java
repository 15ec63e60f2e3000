/*
 * Teleports the sending player to another online player and makes them invisible; it is the target
 * of the click actions built by ReportsCommand, which pass the clicker's own name and the reported
 * name as the two arguments.
 */
package com.selrofen.reportspigot.reportspigot.commands;

import com.selrofen.reportspigot.reportspigot.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HiddenCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            if (sender.hasPermission("underscorereport.reports")) {
                // Returning false also makes Bukkit show the usage text declared for the command.
                if (args.length != 2) {
                    sender.sendMessage(Messages.LITTLE_ARGS.getMessage());
                    return false;
                }

                final Player player = (Player) sender;
                final Player target = Bukkit.getPlayer(args[1]);
                // The first argument must equal the sender's name, ignoring case, so only the
                // player who ran it is moved; an unknown or offline target gets the CANT_TP
                // message.
                if (args[0].equalsIgnoreCase(player.getName()) && target != null) {
                    player.teleport(target);
                    // 999999 ticks is about 13.9 hours at 20 ticks per second.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999, 255));
                }

                else sender.sendMessage(Messages.CANT_TP.getMessage());
            }

            else sender.sendMessage(Messages.NO_PERMS.getMessage());
        }

        else sender.sendMessage(Messages.NO_CONSOLE.getMessage());
        return true;
    }

}
