// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.*;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;

    public final void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; }

    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    /**
     * Bukkit takes the name from plugin.yml, not the data folder.
     */
    public String getName() { return dataFolder.getName(); }

    public abstract void onEnable();
    public abstract void onDisable();
}
