// Stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.persistence.*;

public class ItemMeta {
    private final PersistentDataContainer container = new PersistentDataContainer();
    private String displayName;
    private List<String> lore;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    /**
     * Returns the stored list itself, where Bukkit returns a new list.
     */
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public PersistentDataContainer getPersistentDataContainer() { return container; }
}
