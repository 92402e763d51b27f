/*
 * Gives other plugins access to the stored block log by forwarding each call to a static DbStorage
 * method. Both lookup methods make the same call and return its future for the last action at a
 * block, and addLogEntry hands an entry to the asynchronous logger.
 */
package com.caltevia.api;

import com.caltevia.LogBlock;
import com.caltevia.LogEntry;
import com.caltevia.datastorage.DbStorage;

import java.util.concurrent.CompletableFuture;

import org.bukkit.plugin.java.JavaPlugin;

public class LogBlockApi implements LogApi {
    private final LogBlock plugin;

    public LogBlockApi(JavaPlugin plugin) {
        // The cast throws ClassCastException for any plugin that is not LogBlock.
        this.plugin = (LogBlock) plugin;
    }

    public CompletableFuture<LogEntry> getLogEntryAtLocation(String worldName, int x, int y, int z) {
        return DbStorage.getLastActionAtLocationAsync(worldName,x, y, z);
    }

    public void addLogEntry(LogEntry entry) {
        DbStorage.logBlockAsync(entry);
    }

    public CompletableFuture<LogEntry> getLastLogAtLocationAsync(String worldName, int x, int y, int z) {
        return DbStorage.getLastActionAtLocationAsync(worldName,x, y, z);
    }
}
