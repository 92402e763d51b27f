// Stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

/**
 * Not Cancellable here, unlike Bukkit's InventoryClickEvent.
 */
public record InventoryClickEvent(Object getWhoClicked, InventoryView getView, Inventory getClickedInventory,
        ItemStack getCurrentItem, ItemStack getCursor, InventoryAction getAction) {
    public Inventory getInventory() { return getView.getTopInventory(); }
}
