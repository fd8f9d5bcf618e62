package org.melvonix.utils;

import org.bukkit.Location;

/**
 * One checkpoint of an arena; two checkpoints at the same location are equal.
 */
public record Checkpoint(Location p1) {
}
