// Stand-in.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; meta = type == Material.AIR ? null : new ItemMeta(); }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    /**
     * Returns the held meta itself, unlike Bukkit, which returns a copy that takes effect only
     * through setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}
