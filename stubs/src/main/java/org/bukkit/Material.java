// Stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only five materials exist here, so valueOf throws for names that Bukkit's Material knows.
     */
    AIR, STICK, STONE, CHEST, DIAMOND
}
