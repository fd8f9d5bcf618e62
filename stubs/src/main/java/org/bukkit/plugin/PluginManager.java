// Stand-in for Bukkit 1.12's plug-in manager, not the real one: enabling, disabling and the events of the listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(JavaPlugin plugin, Listener listener, Method method) {
    }

    private final List<JavaPlugin> enabled = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public boolean isPluginEnabled(JavaPlugin plugin) {
        return enabled.contains(plugin);
    }

    /** The plug-in counts as enabled while its onEnable runs; an error there disables it again. */
    public void enablePlugin(JavaPlugin plugin) {
        Bukkit.getServer().print("Enabling " + plugin.getName());
        enabled.add(plugin);
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            Bukkit.getServer().print("Error occurred while enabling " + plugin.getName() + ": " + e);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (enabled.remove(plugin)) {
            Bukkit.getServer().print("Disabling " + plugin.getName());
            plugin.onDisable();
            handlers.removeIf(handler -> handler.plugin() == plugin);
            Bukkit.getScheduler().cancelTasks(plugin);
        }
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : new ArrayList<>(enabled)) {
            disablePlugin(plugin);
        }
    }

    /**
     * Only public methods, inherited ones included, are found here, and a disabled plug-in is
     * accepted; Bukkit also registers private handler methods and refuses a plug-in that is not
     * enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    public void callEvent(Event event) {
        // Handlers run in the order they were registered, since this stub has no event priorities.
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method().getParameterTypes()[0].isInstance(event)
                    && !(event.isCancelled() && handler.method().getAnnotation(EventHandler.class).ignoreCancelled())) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Bukkit.getServer().print("Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.plugin().getName() + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
    }
}
