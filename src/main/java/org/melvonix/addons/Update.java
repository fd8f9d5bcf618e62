/*
 * Runs a once-per-second check over every player in every arena. The check refreshes each player's
 * elapsed minutes through Timer.add. Anyone at or above Settings.max-time is taken out of the
 * arena, their timer data is cleared, and they get the stop message.
 */
package org.melvonix.addons;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.melvonix.api.Start;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageIds;

public class Update{
    public static Start plugin;
    /**
     * The scheduler task id returned when the repeating task is registered.
     */
    public static int limit = 0;

    public Update(Start plugin){
        Update.plugin = plugin;
    }

    public static void updatelimit() {
        // No initial delay and a period of 20 ticks, about one second at normal tick rate. The
        // task runs on the main thread, so it can change arenas and message players directly.
        limit = Bukkit.getScheduler().scheduleSyncRepeatingTask(Start.main, new Runnable() {
            public void run() {
                for (Arena arena : Start.areny){
                    for (int x = 0; x < arena.getPlayers().size(); x++) {
                        Player player = arena.getPlayers().get(x);
                        Timer.add(player);
                        if (Timer.limit.containsKey(player)) {
                            // "02" parses to 2. The test uses >=, so with max-time 5 a player is
                            // removed once five whole minutes show.
                            Integer time = Integer.parseInt(Timer.limit.get(player));
                            if (time >= Start.getDefConfig().getYaml().getInt("Settings.max-time")) {
                                arena.getPlayers().remove(player);
                                // The next player has moved down to index x.
                                x--;
                                // The player is also dropped from the arena's last-checkpoint
                                // collections, so no stale progress stays behind.
                                arena.getLast().remove(player);
                                arena.getLastNumber().remove(player);
                                // stop needs the start entry, so it runs before remove. stop
                                // clears the start time, and remove then discards the formatted
                                // time and the minute count.
                                Timer.stop(player);
                                Timer.remove(player);
                                player.sendMessage(Start.getLanguage().get(LanguageIds.stop)
                                        .replace("%time", String.valueOf(
                                                Start.getDefConfig().getYaml().getInt("Settings.max-time"))));
                            }
                        }
                    }
                }
            }
        }, 0L, 20L);
    }
}
