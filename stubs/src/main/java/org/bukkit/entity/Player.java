// Stand-in.
package org.bukkit.entity;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public record Player(String getName, UUID getUniqueId, World getWorld, boolean isOp, PlayerInventory getInventory,
        BlockingQueue<String> messages) implements CommandSender, OfflinePlayer {
    public Player(String name, boolean op, World world) {
        this(name, UUID.randomUUID(), world, op, new PlayerInventory(), new LinkedBlockingQueue<>());
    }

    public boolean hasPermission(String permission) { return isOp; }

    /**
     * Prints the message and queues it for tests to read; Bukkit sends it to the client instead.
     */
    public void sendMessage(String text) { System.out.println("[" + getName + "] " + text); messages.add(text); }
}
