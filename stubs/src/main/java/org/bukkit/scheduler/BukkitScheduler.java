// Stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.*;

public interface BukkitScheduler {
    /**
     * Returns nothing here, where Bukkit's runTask returns the scheduled task.
     */
    void runTask(JavaPlugin plugin, Runnable task);
}
