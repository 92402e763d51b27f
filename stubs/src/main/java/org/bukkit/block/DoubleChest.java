// Stand-in.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.*;

public record DoubleChest(Location getLocation) implements InventoryHolder {
}
