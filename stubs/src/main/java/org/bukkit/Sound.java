// Stand-in for Spigot.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_PLING
}
