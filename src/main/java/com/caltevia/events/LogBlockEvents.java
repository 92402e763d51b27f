/*
 * Records what players do to blocks. Each handler builds a LogEntry from the player's UUID, the
 * block coordinates, the world name, an action kind, a material, an amount and the current time in
 * milliseconds, then passes it to DbStorage.logBlock. Breaking, placing and player-caused ignition
 * each log one item, and container clicks log the type and size of the moved stack. An admin who
 * right-clicks a block with a tagged stick sees that block's history through LogBlock.broadcast,
 * and nothing is logged for that click.
 */
package com.caltevia.events;

import com.caltevia.LogBlock;
import com.caltevia.LogEntry;
import com.caltevia.datastorage.DbStorage;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.BlockInventoryHolder;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.persistence.PersistentDataType;

public class LogBlockEvents implements Listener {
    private final LogBlock plugin;
    public LogBlockEvents(LogBlock plugin) {
        this.plugin = plugin;
    }

    /**
     * Because of ignoreCancelled, breaks that another listener has cancelled are not logged.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent e) {
        // The event fires before the block is removed, so getType still returns the broken
        // material.
        var block = e.getBlock();
        var entry = new LogEntry(
                e.getPlayer().getUniqueId(),
                block.getX(),
                block.getY(),
                block.getZ(),
                block.getWorld().getName(),
                LogEntry.BlockAction.BREAK,
                block.getType(),
                1,
                System.currentTimeMillis());
        DbStorage.logBlock(entry);
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent e) {
        var block = e.getBlock();
        var entry = new LogEntry(
                e.getPlayer().getUniqueId(),
                block.getX(),
                block.getY(),
                block.getZ(),
                block.getWorld().getName(),
                LogEntry.BlockAction.PLACE,
                block.getType(),
                1,
                System.currentTimeMillis());
        DbStorage.logBlock(entry);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // PlayerInteractEvent fires once for each hand; only the main-hand call goes on, so the
        // history is not shown twice.
        if (e.getHand() != EquipmentSlot.HAND) return;
        var item = e.getPlayer().getInventory().getItemInMainHand();
        // An empty hand has no item meta, so the later meta lookup would fail.
        if (item.getItemMeta() == null) return;
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (!e.getPlayer().hasPermission("logblock.admin")) return;
        var meta = item.getItemMeta();
        // Only a stick whose item meta holds a string under this plugin's logBlock key counts; any
        // string value passes, because the check is only for null.
        if (item.getType() != Material.STICK || e.getClickedBlock() == null || meta.getPersistentDataContainer().get(new NamespacedKey(LogBlock.getLogBlock(), "logBlock"), PersistentDataType.STRING) == null)
            return;
        var block = e.getClickedBlock();
        // The coordinates come from the clicked block, but the world name comes from the player.
        LogBlock.broadcast(e.getPlayer(), e.getPlayer().getWorld().getName(), block.getX(), block.getY(), block.getZ());
        // Cancelling stops the stick's normal right-click effect on the block.
        e.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockIgnite(BlockIgniteEvent e) {
        // Ignitions with no player, such as spread from lava or lightning, are skipped because an
        // entry needs a player UUID.
        if (e.getPlayer() == null) return;
        var block = e.getBlock();
        var entry = new LogEntry(
                e.getPlayer().getUniqueId(),
                block.getX(),
                block.getY(),
                block.getZ(),
                block.getWorld().getName(),
                LogEntry.BlockAction.IGNITE,
                block.getType(),
                1,
                System.currentTimeMillis());
        DbStorage.logBlock(entry);
    }

    @EventHandler(ignoreCancelled = true)
    public void onContainerInteract(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player player)) return;
        InventoryHolder holder = e.getInventory().getHolder();
        Block block;
        if (holder instanceof BlockInventoryHolder blockInventoryHolder) {
            block = blockInventoryHolder.getBlock();
        } else {
            // A double chest's holder is not a BlockInventoryHolder, so the block at its location
            // is used; any other holder, such as an entity, ends the handler.
            if (!(holder instanceof DoubleChest doubleChest)) return;
            block = doubleChest.getLocation().getBlock();
        }
        // A null current item means there is nothing to log.
        if (e.getCurrentItem() == null) return;
        var action = e.getAction();
        // Clicks in the player's own inventory reach the container only by shift-click.
        if (action != InventoryAction.MOVE_TO_OTHER_INVENTORY && !e.getInventory().equals(e.getClickedInventory())) return;
        LogEntry.BlockAction logAction = null;
        switch (action) {
            // Putting the cursor stack into the container, or swapping it with a container slot,
            // counts as adding.
            case PLACE_ALL, PLACE_ONE, PLACE_SOME, SWAP_WITH_CURSOR -> logAction = LogEntry.BlockAction.CONTAINER_ADD;
            case PICKUP_ALL, PICKUP_HALF, PICKUP_ONE -> logAction = LogEntry.BlockAction.CONTAINER_REMOVE;
            case MOVE_TO_OTHER_INVENTORY -> {
                // Clicks outside every inventory have no clicked inventory.
                if (e.getClickedInventory() == null) return;
                // Shift-clicking out of the container's own (top) inventory takes items out of it
                if (e.getClickedInventory().equals(e.getView().getTopInventory()))
                    logAction = LogEntry.BlockAction.CONTAINER_REMOVE;
                else logAction = LogEntry.BlockAction.CONTAINER_ADD;
            }
            // Other actions, such as drops, hotbar swaps or collecting to the cursor, are not
            // logged.
            default -> {
                return;
            }
        }
        // A cursor placement logs the cursor stack, and every other case logs the clicked slot's
        // stack as it was before the click; for example, PLACE_ALL with 16 cobblestone on the
        // cursor logs 16 cobblestone, and a shift-click logs the whole clicked stack.
        var item = logAction == LogEntry.BlockAction.CONTAINER_ADD && action != InventoryAction.MOVE_TO_OTHER_INVENTORY ? e.getCursor() : e.getCurrentItem();
        var entry = new LogEntry(
                player.getUniqueId(),
                block.getX(),
                block.getY(),
                block.getZ(),
                block.getWorld().getName(),
                logAction,
                item.getType(),
                item.getAmount(),
                System.currentTimeMillis());
        DbStorage.logBlock(entry);
    }
}
