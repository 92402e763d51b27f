// Stand-in.
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.*;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public void set(NamespacedKey key, PersistentDataType type, Object value) { values.put(key, value); }
    /**
     * Ignores the type, unlike Bukkit, which throws when a stored value has a different type.
     */
    public Object get(NamespacedKey key, PersistentDataType type) { return values.get(key); }
}
