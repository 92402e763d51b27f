// Stand-in.
package org.bukkit;

import org.bukkit.block.*;

/**
 * Carries only a block here, unlike Bukkit's Location, which holds a world, coordinates, yaw and
 * pitch.
 */
public record Location(Block getBlock) {
}
