// Stand-in for Bukkit 1.12's Material, not the real one: the block types the plug-in sets, and air.
package org.bukkit;

public enum Material {
    AIR, IRON_PLATE, GOLD_PLATE
}
