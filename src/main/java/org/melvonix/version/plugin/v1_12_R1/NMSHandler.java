/*
 * Implements NMS for servers whose class lies in the v1_12_R1 package by calling the Bukkit and
 * Spigot API directly for chat, the action bar, titles, particles and the tab list header and
 * footer. LoadSupport finds this class by that package name and builds it through its no-argument
 * constructor.
 */
package org.melvonix.version.plugin.v1_12_R1;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.melvonix.version.plugin.api.EnumParticles;
import org.melvonix.version.plugin.api.NMS;

/**
 * NMS for CraftBukkit v1_12_R1, through that server's API.
 */
public class NMSHandler implements NMS {

  public void sendMessage(Player player, String text) {
    player.sendMessage(text);
  }

  public void sendAnnouncement(Player player, String text) {
    // The Spigot action-bar call takes components, so fromLegacyText first turns the text and its
    // § colour codes into components.
    player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
  }

  public void playTitle(Player player, Integer fadein, Integer stay, Integer fadeout, String mainTitle, String subTitle) {
    // Bukkit's sendTitle takes both titles first and then the timings in ticks; the Integer
    // arguments unbox here, so a null timing throws NullPointerException.
    player.sendTitle(mainTitle, subTitle, fadein, stay, fadeout);
  }

  /**
   * This API has no packet objects: the result is a Runnable that spawns the particle when run.
   */
  public Object createPacket(EnumParticles particle, Location location, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
    // valueOf throws IllegalArgumentException for a name that Particle lacks; this works only
    // while both enums share their constant names.
    Particle type = Particle.valueOf(particle.name());
    return (Runnable) () -> location.getWorld().spawnParticle(type, location, amount, offsetX, offsetY, offsetZ, speed);
  }

  public void tab(Player player, String header, String footer) {
    player.setPlayerListHeaderFooter(header, footer);
  }
}
