// Stand-in for Spigot.
package org.bukkit.scheduler;

public interface BukkitTask {
}
