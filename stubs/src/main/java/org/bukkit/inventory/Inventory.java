// Stand-in.
package org.bukkit.inventory;

public interface Inventory {
    InventoryHolder getHolder();
}
