/*
 * Per-player display operations for chat messages, titles and the tab-list header and footer, plus
 * particle packet creation.
 */
package org.melvonix.version.plugin.api;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface NMS {

  public void sendMessage(Player player, String text);
  public void sendAnnouncement(Player player, String text);
  public void playTitle(Player player, Integer fadein, Integer stay, Integer fadeout, String mainTitle, String subTitle);
  /**
   * Returns an untyped packet object and may throw.
   */
  public Object createPacket(EnumParticles particle, Location location, float offsetX, float offsetY, float offsetZ, float speed, int amount) throws Exception;
  public void tab(Player player, String header, String footer);
}
