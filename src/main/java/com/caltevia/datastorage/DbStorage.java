/*
 * Writes LogEntry rows to a single SQLite table over DataSource's shared connection and reads a
 * block's history back from it. Each public operation goes through one synchronized helper, so
 * only one statement uses the connection at a time, including calls from the async tasks. The
 * writes and history reads are offered as CompletableFuture tasks on the default async executor.
 * The constructor only creates the table, so it must run after DataSource is constructed and
 * before the static methods are used.
 */
package com.caltevia.datastorage;

import com.caltevia.LogEntry;
import com.caltevia.base.DataSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.bukkit.Material;

public class DbStorage {
    public DbStorage() {
        run("CREATE TABLE IF NOT EXISTS log_entries (player TEXT, x INT, y INT, z INT, world TEXT, action TEXT, material TEXT, amount INT, time INT)");
    }

    public static void logBlock(LogEntry entry) {
        // Values are bound in the table's column order: the UUID as a string, and the action and
        // material by enum name, which run later parses back with valueOf.
        run("INSERT INTO log_entries VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", entry.getPlayerUUID().toString(), entry.getX(), entry.getY(),
                entry.getZ(), entry.getWorld(), entry.getAction().name(), entry.getMaterial().name(), entry.getAmount(), entry.getTime());
    }

    public static void logBlockAsync(LogEntry entry) {
        // Returns at once and the insert happens later on another thread, so a read made straight
        // after this call can miss the entry.
        CompletableFuture.runAsync(() -> logBlock(entry));
    }

    public static CompletableFuture<List<LogEntry>> getBlockHistoryAsync(String world, int x, int y, int z) {
        // Ties in time fall back to rowid, i.e. insertion order. Rows inserted as time 2000 and
        // then time 1000 come back with the 1000 row first.
        return CompletableFuture.supplyAsync(() -> run("SELECT * FROM log_entries WHERE world = ? AND x = ? AND y = ? AND z = ? ORDER BY time, rowid",
                world, x, y, z));
    }

    public static CompletableFuture<LogEntry> getLastActionAtLocationAsync(String world, int x, int y, int z) {
        // The last entry of the time-ordered history is the newest. With PLACE at 1000 and BREAK
        // at 2000 this gives BREAK, and with no rows it completes with null instead of failing.
        return getBlockHistoryAsync(world, x, y, z).thenApply(entries -> entries.isEmpty() ? null : entries.get(entries.size() - 1));
    }

    /**
     * Binds the values to the ? placeholders in order (JDBC counts from 1) and returns the result
     * rows mapped to LogEntry, or an empty list for CREATE and INSERT. An SQLException becomes an
     * IllegalStateException, and a stored action or material name the enums don't know makes
     * valueOf throw.
     */
    private static synchronized List<LogEntry> run(String sql, Object... values) {
        try (var statement = DataSource.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            var entries = new ArrayList<LogEntry>();
            // execute returns true only when the statement produced a result set, which here means
            // the SELECT.
            if (statement.execute()) {
                var result = statement.getResultSet();
                while (result.next()) {
                    entries.add(new LogEntry(UUID.fromString(result.getString("player")), result.getInt("x"), result.getInt("y"),
                            result.getInt("z"), result.getString("world"), LogEntry.BlockAction.valueOf(result.getString("action")),
                            Material.valueOf(result.getString("material")), result.getInt("amount"), result.getLong("time")));
                }
            }
            return entries;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
