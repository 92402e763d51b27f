// Stand-in.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;

/**
 * Not Cancellable here, unlike Bukkit's BlockPlaceEvent.
 */
public record BlockPlaceEvent(Block getBlock, Player getPlayer) {
}
