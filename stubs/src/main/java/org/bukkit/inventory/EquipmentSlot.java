// Stand-in.
package org.bukkit.inventory;

public enum EquipmentSlot {
    /**
     * Only the two hands; Bukkit's EquipmentSlot also lists the armour slots.
     */
    HAND, OFF_HAND
}
