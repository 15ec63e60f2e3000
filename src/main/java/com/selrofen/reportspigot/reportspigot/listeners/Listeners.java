/*
 * An event listener class with no handlers, so it reacts to no event.
 */
package com.selrofen.reportspigot.reportspigot.listeners;

import org.bukkit.event.Listener;

public class Listeners implements Listener {

}
