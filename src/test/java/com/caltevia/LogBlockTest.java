/*
 * Drives the plugin through a minimal server. Each test loads it into a fresh temporary folder,
 * joins an operator player and gives them the log stick, then fires events and checks the stored
 * history and the player's messages. The helpers wrap event dispatch, inventory clicks, history
 * reads and right clicks on the stone block. stop disables the plugin after each test, and the
 * first test calls stop and start itself to simulate a restart with the same folder.
 */
package com.caltevia;

import static com.caltevia.LogEntry.BlockAction.*;
import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.event.inventory.InventoryAction.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.caltevia.base.DataSource;
import com.caltevia.datastorage.DbStorage;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

/**
 * Fails any test running past 30 seconds, which bounds the polling loop and the blocking message
 * takes.
 */
@Timeout(30)
class LogBlockTest {
    @TempDir
    File folder;
    World world = new World("world");
    Player admin = new Player("Admin", true, world);
    Block stone = new Block(world, 1, 64, 1, STONE);
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server();
        server.load(folder);
        server.join(admin);
        // The stick is the admin's first item, so it is what the inventory reports as the main
        // hand.
        giveStick(admin);
    }

    @AfterEach
    void stop() {
        LogBlock.getLogBlock().onDisable();
    }

    void fire(Object event) throws Exception {
        server.getPluginManager().callEvent(event);
    }

    void click(InventoryHolder holder, Inventory clicked, InventoryAction action) throws Exception {
        // The top inventory's holder is the given holder and the clicked inventory defaults to it.
        // The current item is 3 diamonds and the cursor 2, which is where the 3 and 2 amounts in
        // the expected log come from.
        Inventory top = () -> holder;
        fire(new InventoryClickEvent(admin, () -> top, clicked == null ? top : clicked, new ItemStack(DIAMOND, 3), new ItemStack(DIAMOND, 2), action));
    }

    List<String> log(Block block) throws Exception {
        // Waits for the async read and renders each entry as "ACTION MATERIAL amount" in stored
        // order.
        return DbStorage.getBlockHistoryAsync("world", block.getX(), block.getY(), block.getZ()).get().stream()
                .map(e -> e.getAction() + " " + e.getMaterial() + " " + e.getAmount()).toList();
    }

    void giveStick(CommandSender sender) {
        server.getPluginCommand("logblock").execute(sender, "logblock", new String[0]);
    }

    boolean inspect(Player player, Action action, EquipmentSlot hand) throws Exception {
        // Clicks the shared stone block and reports whether any handler cancelled the interaction.
        var event = new PlayerInteractEvent(player, action, stone, hand, new AtomicBoolean());
        fire(event);
        return event.cancelled().get();
    }

    @Test
    void logsActionsAndKeepsThemAndEditedMessagesAcrossARestart() throws Exception {
        var chest = new Block(world, 2, 64, 1, CHEST);
        fire(new BlockPlaceEvent(chest, admin));
        // A cancelled break is fired too, yet the expected log holds a single BREAK, so cancelled
        // breaks must not be logged.
        fire(new BlockBreakEvent(chest, admin, false));
        fire(new BlockBreakEvent(chest, admin, true));
        // Of these two ignites, with and without a player, only one IGNITE is expected.
        fire(new BlockIgniteEvent(chest, null));
        fire(new BlockIgniteEvent(chest, admin));
        BlockInventoryHolder holder = () -> chest;
        // Read in firing order, the expected log means: taking from the chest removes 3 and
        // placing adds 2; shift-moving out of the chest removes 3 and shift-moving from the other
        // inventory adds 3. A pickup in the other inventory, NOTHING and a holder that is not a
        // block log nothing, and the double chest click is logged at its location's block.
        click(holder, null, PICKUP_ALL);
        click(holder, null, PLACE_ALL);
        click(holder, null, MOVE_TO_OTHER_INVENTORY);
        click(holder, () -> null, MOVE_TO_OTHER_INVENTORY);
        click(holder, () -> null, PICKUP_ALL);
        click(holder, null, NOTHING);
        click(new InventoryHolder() {}, null, PLACE_ALL);
        click(new DoubleChest(new Location(chest)), null, PICKUP_ONE);
        var entries = "[PLACE CHEST 1, BREAK CHEST 1, IGNITE CHEST 1, CONTAINER_REMOVE DIAMOND 3, CONTAINER_ADD DIAMOND 2, "
                + "CONTAINER_REMOVE DIAMOND 3, CONTAINER_ADD DIAMOND 3, CONTAINER_REMOVE DIAMOND 3]";
        assertEquals(entries, log(chest).toString());
        // The data folder is named after the plugin, so the database lands under LogBlock.
        assertTrue(new File(folder, "LogBlock/database.db").exists());
        stop();
        assertTrue(DataSource.getConnection().isClosed());
        var lang = new File(folder, "LogBlock/lang.yml").toPath();
        // Edits a message between runs; after the restart the edited text must be shown, with &
        // codes turned into section-sign colors, instead of the default.
        Files.writeString(lang, Files.readString(lang).replace("&cNo history", "&aNothing"));
        // Reloads into the same folder, rejoins the admin and hands out another stick.
        start();
        assertEquals(entries, log(chest).toString());
        assertTrue(inspect(admin, RIGHT_CLICK_BLOCK, HAND));
        assertEquals("§aNothing found.", admin.messages().take());
    }

    @Test
    void apiEntriesShowOnlyToAnAdminsTaggedStickRightClickedInTheMainHand() throws Exception {
        var meta = admin.getInventory().getItemInMainHand().getItemMeta();
        assertEquals("§eLog stick", meta.getDisplayName());
        // The lore's first line is two spaces and the second is grey text.
        assertEquals(List.of("  ", "§7Right click to see log"), meta.getLore());
        var api = LogBlock.getLogBlockApi();
        // No entry at the stone yet, so the last-entry lookup completes with null.
        assertNull(api.getLastLogAtLocationAsync("world", 1, 64, 1).get());
        assertTrue(inspect(admin, RIGHT_CLICK_BLOCK, HAND));
        assertEquals("§cNo history found.", admin.messages().take());
        // Inserted newest first: BREAK at time 2000 by an unjoined player, then PLACE at 1000 by
        // the admin.
        api.addLogEntry(new LogEntry(UUID.randomUUID(), 1, 64, 1, "world", BREAK, STONE, 1, 2000));
        api.addLogEntry(new LogEntry(admin.getUniqueId(), 1, 64, 1, "world", PLACE, STONE, 1, 1000));
        while (log(stone).size() < 2) Thread.sleep(10);
        // Ordering is by time, not insertion, so BREAK at 2000 counts as the last action.
        assertEquals(BREAK, api.getLastLogAtLocationAsync("world", 1, 64, 1).get().getAction());
        assertTrue(inspect(admin, RIGHT_CLICK_BLOCK, HAND));
        assertTrue(admin.messages().take().contains("Block History"));
        // After the header, entries come oldest first with a bracketed dd.mm.yyyy hh:mm stamp; the
        // joined admin appears by name and the unknown UUID as Unknown.
        assertTrue(admin.messages().take().matches(".*\\[\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d] §eAdmin §7→ §aplaced §6x1 §7stone"));
        assertTrue(admin.messages().take().endsWith("§eUnknown §7→ §abroke §6x1 §7stone"));
        // Left clicks and off-hand clicks must leave the event uncancelled.
        assertFalse(inspect(admin, LEFT_CLICK_BLOCK, HAND));
        assertFalse(inspect(admin, RIGHT_CLICK_BLOCK, OFF_HAND));
        var guest = new Player("Guest", false, world);
        giveStick(guest);
        // A sender that fails the test on any message checks that non-players are turned away
        // silently.
        giveStick(Assertions::fail);
        assertEquals(AIR, guest.getInventory().getItemInMainHand().getType());
        // Even the admin's tagged stick does nothing for a player without the permission.
        guest.getInventory().addItem(admin.getInventory().getItemInMainHand());
        assertFalse(inspect(guest, RIGHT_CLICK_BLOCK, HAND));
        var builder = new Player("Builder", true, world);
        // A plain stick without the tag is not treated as the log item, even for an operator.
        builder.getInventory().addItem(new ItemStack(STICK, 1));
        assertFalse(inspect(builder, RIGHT_CLICK_BLOCK, HAND));
    }
}
