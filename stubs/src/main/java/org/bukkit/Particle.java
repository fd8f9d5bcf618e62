// Stand-in for Bukkit 1.12's Particle, not the real one: a few of the server's particle names.
package org.bukkit;

public enum Particle {
    FLAME, HEART, VILLAGER_HAPPY, CLOUD
}
