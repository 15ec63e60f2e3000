// Stand-in for Spigot.
package org.bukkit;

/**
 * Has no world, yaw or pitch, unlike Spigot's Location.
 */
public record Location(double x, double y, double z) {
}
