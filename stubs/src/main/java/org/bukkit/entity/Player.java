// Stand-in for a Bukkit 1.12 player, not the real one: what the player receives is printed as "[NAME] text".
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private boolean op;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Ops hold every node; the others hold the nodes given to them. */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    /**
     * No teleport event is fired and the result is always true, whereas Bukkit fires one and gives
     * false when a listener cancels it.
     */
    public boolean teleport(Location location) {
        setLocation(location);
        sendMessage("(teleported to " + location + ")");
        return true;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendMessage("(title '" + title + "' / '" + subtitle + "' for " + fadeIn + "+" + stay + "+" + fadeOut + " ticks)");
    }

    public void setPlayerListHeaderFooter(String header, String footer) {
        sendMessage("(player list '" + header + "' / '" + footer + "')");
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            Player.this.sendMessage("(" + position + ") " + BaseComponent.toLegacyText(components));
        }
    }
}
