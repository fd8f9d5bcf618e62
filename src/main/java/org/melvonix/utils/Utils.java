/*
 * Static helpers shared across the plugin for looking up arenas in Start.areny, removing arenas
 * and their armor-stand markers, timing records and teleporting players. Arena data comes from
 * Start's arena config, and times come from its times config. Stand handling goes through
 * replaceStands, which first clears every armor stand near a location and can then spawn a new one
 * through ArmorStand. The teleport and reset helpers rely on each arena's getLast and
 * getLastNumber maps staying in step: reset clears a player from both, so a later teleport falls
 * back to the spawnpoint.
 */
package org.melvonix.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.melvonix.addons.ArmorStand;
import org.melvonix.addons.Timer;
import org.melvonix.api.Start;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;

public class Utils {

  /**
   * Static, so each new Utils instance overwrites the plugin shared by all static calls.
   */
  private static Start plugin;
  
  public Utils (Start plugin) { Utils.plugin = plugin; }
  
  /**
   * Case-insensitive linear search; the first match wins if names repeat, and null means no arena
   * has that name.
   */
  public static Arena getArenaByName(String name) {
    for (int i = 0; i < Start.areny.size(); i++) if (Start.areny.get(i).getName().equalsIgnoreCase(name)) return Start.areny.get(i);
    return null;
  }
  
  /**
   * Returns the first arena whose player list holds this player, or null if none does.
   */
  public static Arena getArenaByPlayer(Player player) {
    for (Arena a : Start.areny) if (a.getPlayers().contains(player)) return a;
    return null;
  }
  
  /**
   * Checkpoints are read as consecutive indices from 0, so the loop stops at the first missing
   * index and any later ones are skipped. The stand locations must be read before the config
   * section is deleted further down.
   */
  public static void removeArena(Arena arena) {
    int nr = 0;
    while (Start.getArenaConfig().getYaml().contains(arena.getName() + ".checkpoint." + nr)) {
      World world = Bukkit.getWorld(Start.getArenaConfig().getYaml().getString(arena.getName() + ".checkpoint." + nr + ".location.world"));
      double x = Start.getArenaConfig().getYaml().getDouble(arena.getName() + ".checkpoint." + nr + ".location.x");
      double y = Start.getArenaConfig().getYaml().getDouble(arena.getName() + ".checkpoint." + nr + ".location.y");
      double z = Start.getArenaConfig().getYaml().getDouble(arena.getName() + ".checkpoint." + nr + ".location.z");
      float yaw = (float) Start.getArenaConfig().getYaml().getDouble(arena.getName() + ".checkpoint." + nr + ".location.yaw");
      float pitch = (float) Start.getArenaConfig().getYaml().getDouble(arena.getName() + ".checkpoint." + nr + ".location.pitch");
      Location location = new Location(world, x, y, z, yaw, pitch);
      replaceStands(location, 2, "checkpoint", nr, true);
      nr++;
    }
    
    // An arena whose start was never set has no start stand.
    if (arena.getStart() != null) replaceStands(arena.getStart(), 2, "start", 0, true);
    // Deleting the section only after all stands are cleared keeps the checkpoint paths readable
    // during the loop above.
    Start.getArenaConfig().getYaml().set(arena.getName(), null);
    Start.getArenaConfig().save();
    Start.areny.remove(arena);
  }
  
  /**
   * Square test on block X and Z only; Y and world are ignored. Bounds are strict: with center
   * x=10 and range 2, only x from 9 to 11 passes.
   */
  public static boolean isInBorder(Location center, Location notCenter, int range) {
    int x = center.getBlockX(), z = center.getBlockZ();
    int x1 = notCenter.getBlockX(), z1 = notCenter.getBlockZ();
    if (x1 < x + range && z1 < z + range && x1 > x - range && z1 > z - range) return true;
    else return false;
  }
  
  /**
   * True if any armor stand near the location is named like the finish subtitle, compared
   * case-insensitively after colour codes and '&' are stripped.
   */
  public static boolean getLast(Location where, int range, Player player) {
    for (Entity entity : where.getWorld().getEntities()) {
      if (isInBorder(where, entity.getLocation(), range) && entity.getType().equals(EntityType.ARMOR_STAND)) {
        String name = entity.getName();
        name = ChatColor.stripColor(name);
        if (name.equalsIgnoreCase(ChatColor.stripColor(Start.getLanguage().get(LanguageIds.subtitleFinish).replace("&", "")))) return true;
      }
    }
    return false;
  }
  
  /**
   * Every armor stand in range is removed, whatever its type, before any new stand is placed.
   */
  public static void replaceStands(Location where, int range, String type, Integer nr, Boolean remove) {
    for (Entity entity : where.getWorld().getEntities()) {
      if (isInBorder(where, entity.getLocation(), range) && entity.getType().equals(EntityType.ARMOR_STAND)) entity.remove();
    }
    // Only "checkpoint" keeps its number; other type strings spawn nothing.
    if (!remove) {
      if (type.equalsIgnoreCase("checkpoint")) ArmorStand.createStand("checkpoint", where, nr);
      else if (type.equalsIgnoreCase("finish")) ArmorStand.createStand("finish", where, 0);
      else if (type.equalsIgnoreCase("start")) ArmorStand.createStand("start", where, 0);
    }
  }
  
  public static void reset(Player player, Arena arena) {
    try {
      if (!arena.getPlayers().contains(player)) {
        player.sendMessage(Start.getLanguage().get(LanguageIds.resetFail));
        return;
      }
      // Clearing both maps makes a later teleport fall back to the spawnpoint.
      player.teleport(arena.getSpawnpoint());
      arena.getLast().remove(player);
      arena.getLastNumber().remove(player);
    } catch (Exception e) { player.sendMessage("[SECURITY] Problem with reset player parkour! Check console for more informations!"); System.out.println("[SECURITY] Problem with reset player parkour!"); System.out.println(e.getCause()); }
  }
  
  public static void record(Player player, Arena arena) {
    // No stored time for this arena and player means this is a first finish.
    if (Start.getTimesConfig().getYaml().get("Times." + arena.getName() + "." + player.getName()) == null) {
      player.sendMessage(Start.getLanguage().get(LanguageIds.finishNew).replace("%time", Timer.getTime(player)));
      Start.getTimesConfig().getYaml().set("Times." + arena.getName() + "." + player.getName(), Timer.getTime(player));
      Start.getTimesConfig().save();
      Timer.remove(player);
    }
    else {
      // times are compared as numbers with the colons stripped
      String newTime = Timer.getTime(player).replace(":", "");
      // For example, "1:05:30" becomes 10530, which only orders correctly while every field keeps
      // the same width.
      String oldTime = Start.getTimesConfig().getYaml().getString("Times." + arena.getName() + "." + player.getName()).replace(":", "");
      int rnew = Integer.parseInt(newTime);
      int rold = Integer.parseInt(oldTime);
      // Only a strictly lower time replaces the record, so a tie keeps the old one.
      if (rnew < rold) {
        player.sendMessage(Start.getLanguage().get(LanguageIds.finishRecord).replace("%time", Timer.getTime(player)));
        Start.getTimesConfig().getYaml().set("Times." + arena.getName() + "." + player.getName(), Timer.getTime(player));
        Start.getTimesConfig().save();
      } else {
        String old = Start.getTimesConfig().getYaml().getString("Times." + arena.getName() + "." + player.getName());
        player.sendMessage(Start.getLanguage().get(LanguageIds.finishOld).replace("%time", Timer.getTime(player)).replace("%old", old));
      }
    }
  }
  
  /**
   * Players outside the arena are ignored; otherwise they go to their last checkpoint if one is
   * stored, else to spawn.
   */
  public static void teleport(Player player, Arena arena) {
    if (arena.getPlayers().contains(player)) {
      if (!arena.getLast().containsKey(player)) player.teleport(arena.getSpawnpoint());
      else player.teleport(arena.getLast().get(player));
    }
  }
}
