// Stand-in for a Bukkit 1.12 entity, not the real one: a type, a place and a custom name.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    private Location location;
    private String customName;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    /** A copy: changing it moves nothing. */
    public Location getLocation() {
        return location.clone();
    }

    public void setLocation(Location location) {
        this.location = location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public String getName() {
        return customName != null ? customName : type.name();
    }

    public void setCustomName(String name) {
        customName = name;
        Bukkit.getServer().print("armor stand named '" + name + "' at " + location);
    }

    public void remove() {
        getWorld().removeEntity(this);
        Bukkit.getServer().print("armor stand '" + customName + "' removed");
    }
}
