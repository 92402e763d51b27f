// Stand-in.
package org.bukkit.persistence;

/**
 * Bukkit's is an interface; only STRING exists here.
 */
public enum PersistentDataType {
    STRING
}
