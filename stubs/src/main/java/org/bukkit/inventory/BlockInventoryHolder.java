// Stand-in.
package org.bukkit.inventory;

import org.bukkit.block.*;

public interface BlockInventoryHolder extends InventoryHolder {
    Block getBlock();
}
