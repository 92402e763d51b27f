/*
 * Defines the default entries of the language file at the given path, and needle registers each
 * key with its default value through addParam. Values use & colour codes and the {date}, {player},
 * {action}, {count} and {block_type} placeholders that LogBlock.broadcast replaces. Each actions
 * key is a lowercased BlockAction name, so CONTAINER_REMOVE reads actions.container_remove.
 */
package com.caltevia.lang;

import com.liba.utils.file.FileChecker;

import java.util.ArrayList;
import java.util.List;

public class Lang extends FileChecker {
    public Lang(String path) {
        super(path);
    }

    @Override
    public void needle() {
        addParam("messages.logmessage", "&8[Log] &7[{date}] &e{player} &7→ &a{action} &6x{count} &7{block_type}");
        addParam("items.logitem.title", "&eLog stick");
        // The item description is a list of lines rather than a single string, wrapped in a
        // mutable ArrayList.
        addParam("items.logitem.description", new ArrayList<>(List.of("  " ,"&7Right click to see log")));
        addParam("actions.break", "broke");
        addParam("actions.place", "placed");
        addParam("actions.container_add", "added");
        addParam("actions.container_remove", "removed");
        addParam("actions.ignite", "ignited");
        addParam("actions.explode", "exploded");
        addParam("actions.piston_move", "piston-moved");
        addParam("messages.log_header", "&8&m------------&r &bBlock History &8&m------------");
        addParam("messages.no_history", "&cNo history found.");
    }
}
