// Stand-in.
package org.bukkit.event;

public interface Cancellable {
    /**
     * Bukkit's Cancellable also declares setCancelled.
     */
    boolean isCancelled();
}
