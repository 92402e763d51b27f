/*
 * Immutable record of one logged action on a block or container: who did it, where, which material
 * in what amount, and when.
 */
package com.caltevia;

import java.util.UUID;

import org.bukkit.Material;

public record LogEntry(UUID getPlayerUUID, int getX, int getY, int getZ, String getWorld, BlockAction getAction, Material getMaterial,
        int getAmount, long getTime) {
    public enum BlockAction {
        BREAK, PLACE, CONTAINER_ADD, CONTAINER_REMOVE, IGNITE, EXPLODE, PISTON_MOVE
    }
}
