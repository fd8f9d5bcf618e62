// Stand-in for Bukkit 1.12's static entry point, not the real one: it hands on to the one running stand-in server.
package org.bukkit;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static CraftServer server;

    private Bukkit() {
    }

    public static CraftServer getServer() {
        return server;
    }

    public static void setServer(CraftServer server) {
        Bukkit.server = server;
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
