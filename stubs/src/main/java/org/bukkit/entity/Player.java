// Stand-in for Spigot.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {

    private final PersistentDataContainer data = new PersistentDataContainer();
    private volatile Location location;

    public Player(final String name, final Location location) {
        super(name, false);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(final Player target) {
        location = target.getLocation();
        show("teleported to " + location);
    }

    public void addPotionEffect(final PotionEffect effect) {
        show("effect " + effect);
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    /**
     * Volume and pitch are ignored, and the sound is only recorded as a line.
     */
    public void playSound(final Location location, final Sound sound, final float volume, final float pitch) {
        show("sound " + sound + " at " + location);
    }
}
