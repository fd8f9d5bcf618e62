// Stand-in for Bukkit 1.12's Messenger, not the real one: it keeps the listener of each incoming channel.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {
    private final Map<String, PluginMessageListener> incoming = new HashMap<>();

    public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) {
        incoming.put(channel, listener);
    }
}
