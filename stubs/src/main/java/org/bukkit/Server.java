// Stand-in.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Reads plugin.yml from the classpath and never calls onLoad, unlike Bukkit, which loads
     * plugin jars from the plugins folder.
     */
    public JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> commands.put((String) name, new PluginCommand()));
        var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        pluginsFolder.mkdirs();
        plugin.onEnable();
        return plugin;
    }

    public void join(Player player) { Bukkit.players.put(player.getUniqueId(), player); }
    public PluginManager getPluginManager() { return pluginManager; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
}
