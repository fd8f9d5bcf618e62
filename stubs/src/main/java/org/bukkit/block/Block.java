// Stand-in for a Bukkit 1.12 block, not the real one: one position of a world's block types.
package org.bukkit.block;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {
    private final Map<List<Integer>, Material> types;
    private final List<Integer> position;

    public Block(Map<List<Integer>, Material> types, int x, int y, int z) {
        this.types = types;
        this.position = List.of(x, y, z);
    }

    public Material getType() {
        return types.getOrDefault(position, Material.AIR);
    }

    public void setType(Material type) {
        types.put(position, type);
        Bukkit.getServer().print("block " + position.get(0) + " " + position.get(1) + " " + position.get(2) + " set to " + type);
    }
}
