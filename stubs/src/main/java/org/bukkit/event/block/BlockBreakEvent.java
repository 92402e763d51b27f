// Stand-in.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;

/**
 * Cancellation is fixed at construction, and there is no setCancelled as Bukkit has.
 */
public record BlockBreakEvent(Block getBlock, Player getPlayer, boolean isCancelled) implements Cancellable {
}
