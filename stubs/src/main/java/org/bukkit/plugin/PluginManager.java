// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class)) {
                m.setAccessible(true);
                handlers.add(Map.entry(m, listener));
            }
        handlers.sort(Comparator.comparing(h -> h.getKey().getAnnotation(EventHandler.class).priority()));
    }

    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> h : handlers)
            try {
                // ignoreCancelled is honored only for damage events; Bukkit honors it on every
                // cancellable event.
                if (h.getKey().getParameterTypes()[0].isInstance(event) && !(event instanceof EntityDamageEvent c && c.isCancelled()
                        && h.getKey().getAnnotation(EventHandler.class).ignoreCancelled()))
                    h.getKey().invoke(h.getValue(), event);
            } catch (ReflectiveOperationException e) {
                // Bukkit logs a failing handler instead and goes on.
                throw new IllegalStateException(e);
            }
    }
}
