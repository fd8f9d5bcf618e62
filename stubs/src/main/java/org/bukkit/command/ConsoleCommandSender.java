// Stand-in for Bukkit 1.12's console sender, not the real one: what it receives is printed on the console.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print(message);
    }

    @Override
    public boolean isOp() {
        return true;
    }
}
