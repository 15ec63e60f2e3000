// Stand-in for Spigot.
package org.bukkit.potion;

public enum PotionEffectType {
    INVISIBILITY
}
