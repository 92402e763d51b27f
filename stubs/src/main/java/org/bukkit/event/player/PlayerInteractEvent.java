// Stand-in.
package org.bukkit.event.player;

import java.util.concurrent.atomic.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;

/**
 * Not Cancellable here, so handlers marked ignoreCancelled still receive it, unlike in Bukkit.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock, EquipmentSlot getHand,
        AtomicBoolean cancelled) {
    public void setCancelled(boolean cancel) { cancelled.set(cancel); }
}
