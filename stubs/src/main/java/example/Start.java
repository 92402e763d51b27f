// Example start: plays the server's part.
package example;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

public class Start {
    public static void main(String[] args) throws Exception {
        var server = new Server();
        var plugin = server.load(new File("target/plugins"));
        var world = new World("world");
        var admin = new Player("Admin", true, world);
        server.join(admin);
        var events = server.getPluginManager();
        var chest = new Block(world, 1, 64, 1, Material.CHEST);
        Inventory inventory = () -> (BlockInventoryHolder) () -> chest;
        events.callEvent(new BlockPlaceEvent(chest, admin));
        events.callEvent(new InventoryClickEvent(admin, () -> inventory, inventory, new ItemStack(Material.AIR, 0), new ItemStack(Material.DIAMOND, 3),
                InventoryAction.PLACE_ALL));
        events.callEvent(new BlockIgniteEvent(chest, admin));
        events.callEvent(new BlockBreakEvent(chest, admin, false));
        server.getPluginCommand("logblock").execute(admin, "logblock", new String[0]);
        System.out.println("Admin holds " + admin.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
        for (var block : List.of(chest, new Block(world, 9, 64, 9, Material.STONE))) {
            events.callEvent(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND, new AtomicBoolean()));
            admin.messages().take();
            while (admin.messages().poll(500, TimeUnit.MILLISECONDS) != null) ;
        }
        plugin.onDisable();
    }
}
