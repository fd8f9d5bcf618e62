// Stand-in for a Bukkit 1.12 armor stand, not the real one: it keeps the flags it is given.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
    private boolean gravity = true;
    private boolean visible = true;
    private boolean basePlate = true;
    private boolean customNameVisible;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }
}
