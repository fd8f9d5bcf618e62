// Stand-in for Bukkit 1.12's EntityType, not the real one: the entity types the stand-in has.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, PLAYER
}
