// Stand-in.
package com.liba;

import org.bukkit.plugin.java.*;

public record Liba(JavaPlugin plugin) {
    public void registerMetrica(int pluginId) { System.out.println("[" + plugin.getName() + "] metrics " + pluginId + " registered"); }
    public void registerVersionChecker(int resourceId, String url) { System.out.println("[" + plugin.getName() + "] version check of " + url + " registered"); }
}
