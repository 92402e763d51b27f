// Server API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public record InventoryClickEvent(HumanEntity getWhoClicked, InventoryView getView, Inventory getClickedInventory,
        ItemStack getCurrentItem, InventoryAction getAction) {
    public Inventory getInventory() { return getView.getTopInventory(); }
}
