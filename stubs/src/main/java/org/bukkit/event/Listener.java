// Stand-in for Bukkit 1.12's Listener, not the real one.
package org.bukkit.event;

public interface Listener {
}
