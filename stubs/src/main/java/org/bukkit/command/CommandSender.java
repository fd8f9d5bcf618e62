// Stand-in for Bukkit 1.12's CommandSender, not the real one.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean isOp();
}
