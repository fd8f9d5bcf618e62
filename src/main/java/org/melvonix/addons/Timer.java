/*
 * Times players with per-player maps. start records the current millis, and stop formats the
 * elapsed time as "mm:ss:SSS" into times and drops the start entry. add writes the elapsed minutes
 * into limit and keeps the timer running, and the repeating task reads that map. start must come
 * before stop or add: without a start entry, unboxing the missing value throws.
 */
package org.melvonix.addons;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

import org.bukkit.entity.Player;
import org.melvonix.api.Start;

public class Timer {
    @SuppressWarnings("unused")
    private Start plugin;
    public static Boolean problem = false;
    public Timer(Start plugin){
        this.plugin = plugin;
    }
    private static HashMap<Player, Long> millis = new HashMap<>();
    private static HashMap<Player, String> times = new HashMap<>();
    /**
     * Holds zero-padded minute strings such as "02", which the caller parses as integers.
     */
    public static HashMap<Player, String> limit = new HashMap<>();
    public static void start(Player player) {
        long start = System.currentTimeMillis();
        millis.put(player, start);
    }
    public static void stop(Player player) {
        long stop = System.currentTimeMillis();
        long start = millis.get(player);
        DateFormat formatter = new SimpleDateFormat("mm:ss:SSS");
        // durations must not be shifted by the server's time zone offset
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The duration is formatted as a UTC instant. Example: 125500 ms gives "02:05:500".
        // Minutes wrap at 60, so 61 minutes shows as "01".
        String time = formatter.format(stop - start);
        millis.remove(player);
        times.put(player, time);
    }
    public static void add(Player player) {
        long stop = System.currentTimeMillis();
        long start = millis.get(player);
        // Only the minutes field is kept, so 125500 ms gives "02". It wraps to "00" after 59
        // minutes.
        DateFormat formatter = new SimpleDateFormat("mm");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = formatter.format(stop - start);
        limit.remove(player);
        limit.put(player, time);
    }
    public static void remove(Player player) {
        times.remove(player);
        limit.remove(player);
    }
    public static String getTime(Player player) {
        return times.get(player);
    }
}
