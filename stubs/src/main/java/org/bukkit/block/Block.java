// Stand-in.
package org.bukkit.block;

import org.bukkit.*;

/**
 * getType is fixed here, whereas Bukkit reads the block's current type.
 */
public record Block(World getWorld, int getX, int getY, int getZ, Material getType) {
}
