// Stand-in.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;

/**
 * Not Cancellable here, unlike Bukkit's BlockIgniteEvent.
 */
public record BlockIgniteEvent(Block getBlock, Player getPlayer) {
}
