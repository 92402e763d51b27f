/*
 * Serves as the plugin entry point: onEnable stores the instance, creates the data folder and
 * builds the data source, language file, storage, API, event listener and command executor, and
 * onDisable closes the data source. The built objects live in static fields, and other classes
 * reach them through static getters, which return null until onEnable has run. broadcast looks up
 * a block's history asynchronously and sends each entry to a player as a localized line.
 */
package com.caltevia;

import com.liba.Liba;
import com.caltevia.api.LogBlockApi;
import com.caltevia.base.DataSource;
import com.caltevia.commands.LogBlockCommands;
import com.caltevia.datastorage.DbStorage;
import com.caltevia.events.LogBlockEvents;
import com.caltevia.lang.Lang;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class LogBlock extends JavaPlugin {
    /**
     * These static fields are set once in onEnable, and the static getters below read them, so a
     * call made before enabling gets null.
     */
    private static LogBlock logBlock;
    private static DbStorage dbStorage;
    private static Lang lang;
    private static LogBlockApi logBlockApi;
    private Liba liba;
    public static LogBlock getLogBlock() {
        return logBlock;
    }

    public static DbStorage getDbStorage() {
        return dbStorage;
    }

    /**
     * Each entry fills the messages.logmessage template by plain string replacement: an entry with
     * action CONTAINER_ADD, amount 16 and material COBBLESTONE fills {action} with the text of
     * actions.container_add, {count} with 16 and {block_type} with cobblestone.
     */
    public static void broadcast(Player player, String world, int x, int y, int z) {
        DbStorage.getBlockHistoryAsync(world, x, y, z)
                .thenAccept(logEntries -> {
                    if (logEntries.isEmpty()) {
                        player.sendMessage(LogBlock.getLang().getString("messages.no_history"));
                    } else {
                        // The header and the entry lines are sent from a task that the Bukkit
                        // scheduler runs on the server's main thread, not directly from the
                        // future's callback.
                        Bukkit.getScheduler().runTask(LogBlock.getLogBlock(), () -> {
                            player.sendMessage(LogBlock.getLang().getString("messages.log_header"));
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
                            logEntries.forEach(entry -> {
                                OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(entry.getPlayerUUID());
                                // getName can return null for a UUID the server has never seen, so
                                // the line shows Unknown instead.
                                String playerName = offlinePlayer.getName() != null ? offlinePlayer.getName() : "Unknown";
                                // The stored time is epoch milliseconds, shown in the server's
                                // default time zone with the dd.MM.yyyy HH:mm pattern.
                                LocalDateTime dateTime = LocalDateTime.ofInstant(
                                        Instant.ofEpochMilli(entry.getTime()),
                                        ZoneId.systemDefault()
                                );
                                player.sendMessage(LogBlock.getLang().getString("messages.logmessage")
                                        .replace("{date}", dateTime.format(formatter))
                                        .replace("{player}", playerName)
                                        .replace("{action}", LogBlock.getLang().getString("actions." + entry.getAction().name().toLowerCase()))
                                        .replace("{count}", String.valueOf(entry.getAmount()))
                                        .replace("{block_type}", entry.getMaterial().name().toLowerCase())
                                );
                            });
                        });
                    }
                });
    }

    public static LogBlockApi getLogBlockApi() {
        return logBlockApi;
    }

    public static Lang getLang() {
        return lang;
    }

    @Override
    public void onEnable() {
        // Plugin startup logic
        logBlock = this;
        // mkdir creates only the last directory level; the folder must exist before lang.yml is
        // created inside it.
        if(!getDataFolder().exists()) {
            getDataFolder().mkdir();
        }
        // DataSource is built before DbStorage, and its instance is not kept, because onDisable
        // releases it through the static close method.
        new DataSource();
        liba = new Liba(this);
        lang = new Lang(getDataFolder() + File.separator + "lang.yml");
        dbStorage = new DbStorage();
        logBlockApi = new LogBlockApi(this);
        liba.registerMetrica(27302);
        liba.registerVersionChecker(32, "https://www.curseforge.com/minecraft/bukkit-plugins/logblocks");
        getServer().getPluginManager().registerEvents(new LogBlockEvents(this), this);
        // getPluginCommand returns null when logblock is not declared in the plugin description,
        // and setExecutor would then throw.
        getServer().getPluginCommand("logblock").setExecutor(new LogBlockCommands());
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        DataSource.close();
    }

    public Liba getLiba() {
        return this.liba;
    }
}
