// Stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.scheduler.*;

public final class Bukkit {
    static final Map<UUID, OfflinePlayer> players = new HashMap<>();

    /**
     * runTask runs the task immediately on the calling thread in this stub, unlike Bukkit, which
     * runs it on the main thread at a later tick.
     */
    public static BukkitScheduler getScheduler() { return (plugin, task) -> task.run(); }
    public static OfflinePlayer getOfflinePlayer(UUID id) { return players.getOrDefault(id, () -> null); }
}
