// Stand-in.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Runs handlers in registration order, ignoring priority, and lets handler exceptions escape,
     * where Bukkit sorts by priority and logs them.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (var listener : listeners)
            for (var method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)
                        && !(event instanceof Cancellable c && c.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())) method.invoke(listener, event);
    }
}
