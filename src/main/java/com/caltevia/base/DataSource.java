/*
 * Opens an SQLite connection to database.db inside the plugin's data folder and keeps it in a
 * static field, so that storage code can reach it without holding an instance. Each construction
 * replaces the shared connection, and getConnection and close act on the most recent one, so an
 * instance must be created before either is called. SQL failures are rethrown as unchecked
 * IllegalStateException.
 */
package com.caltevia.base;

import com.caltevia.LogBlock;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DataSource {
    private static Connection connection;

    public DataSource() {
        try {
            connection = DriverManager.getConnection("jdbc:sqlite:" + LogBlock.getLogBlock().getDataFolder().toPath().resolve("database.db"));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Connection getConnection() {
        return connection;
    }

    public static void close() {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
