// Stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class PlayerInventory {
    private final List<ItemStack> items = new ArrayList<>();

    public void addItem(ItemStack item) { items.add(item); }

    /**
     * The main hand is the first item ever added, unlike Bukkit, which reads the selected hotbar
     * slot.
     */
    public ItemStack getItemInMainHand() { return items.isEmpty() ? new ItemStack(Material.AIR, 0) : items.get(0); }
}
