// Stand-in for a Bukkit 1.12 world, not the real one: it keeps the block types set in it and the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(blocks, x, y, z);
    }

    /** A copy, so callers may remove entities while they go through it. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        if (type != EntityType.ARMOR_STAND) {
            throw new IllegalArgumentException("the stand-in spawns armor stands only");
        }
        Entity entity = new ArmorStand(location);
        entities.add(entity);
        return entity;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ,
            double extra) {
        Bukkit.getServer().print("particle " + particle + " x" + count + " at " + location + " offset " + offsetX + " " + offsetY
                + " " + offsetZ + " speed " + extra);
    }
}
