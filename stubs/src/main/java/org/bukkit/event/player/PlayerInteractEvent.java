// Stand-in for Bukkit 1.12's PlayerInteractEvent, not the real one: the stand-in console never fires it.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerInteractEvent extends Event {
}
