/*
 * Handles the plugin's command by giving a player who holds the admin permission a stick. The
 * stick is named and described from the language file and tagged in its persistent data so it can
 * later be recognized as the log item. Senders that are not players, or that lack the permission,
 * get nothing and no reply.
 */
package com.caltevia.commands;

import com.caltevia.LogBlock;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class LogBlockCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning true on every path means the server never follows up with a usage message, so
        // rejected senders hear nothing.
        if (!(sender instanceof Player player) || !player.hasPermission("logblock.admin")) return true;
        var item = new ItemStack(Material.STICK, 1);
        var meta = item.getItemMeta();
        meta.setDisplayName(LogBlock.getLang().getString("items.logitem.title"));
        meta.setLore(LogBlock.getLang().getStringList("items.logitem.description"));
        // Both the key and the stored value are logBlock under this plugin's namespace, and any
        // check for the log stick has to look up this same key.
        meta.getPersistentDataContainer().set(new NamespacedKey(LogBlock.getLogBlock(), "logBlock"), PersistentDataType.STRING, "logBlock");
        item.setItemMeta(meta);
        player.getInventory().addItem(item);
        return true;
    }
}
