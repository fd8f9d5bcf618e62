/*
 * Spawns two invisible, gravity-free armor stands whose custom names are always shown, so they
 * float as a two-line label at a location. The upper stand carries a title and the lower one a
 * subtitle. Both texts come from the language file, picked by whether the kind is "start",
 * "checkpoint" or "finish".
 */
package org.melvonix.addons;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.melvonix.api.Start;
import org.melvonix.language.LanguageIds;

public class ArmorStand {
    private static Start plugin;
    public static final Map<Location, org.bukkit.entity.ArmorStand> armors = new HashMap<>();
    /**
     * The caller's location is raised by 0.2 while the stands spawn and lowered again before
     * returning, so its Y ends where it began. Example: Y 64 puts the title at 64.2 and the
     * subtitle at 63.9. The number is used only in the checkpoint subtitle.
     */
    public static void createStand(String name, Location location, Integer number) {
        Location subtitlelocation = location.clone();
        location.setY(location.getY() + 0.2);
        // This reads the already raised Y, so the subtitle sits 0.1 below the original point (64.2
        // - 0.3 = 63.9).
        subtitlelocation.setY(location.getY() - 0.3);
        final org.bukkit.entity.ArmorStand fakearmor = (org.bukkit.entity.ArmorStand) location
                .getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        final org.bukkit.entity.ArmorStand subtitle = (org.bukkit.entity.ArmorStand) location
                .getWorld().spawnEntity(subtitlelocation, EntityType.ARMOR_STAND);
        fakearmor.setGravity(false);
        fakearmor.setVisible(false);
        fakearmor.setBasePlate(false);
        fakearmor.setCustomNameVisible(true);
        // The kind is matched ignoring case, and any other kind leaves both names null. "finish"
        // uses the same title entry as "start". Replacing "&" with "§" turns config colour codes
        // into ones the client renders.
        String standname = null;
        if(name.equalsIgnoreCase("start")) {
            standname = Start.getLanguage().get(LanguageIds.titleGame)
                    .replace("&", "§");
        }
        if(name.equalsIgnoreCase("checkpoint")) {
            standname = Start.getLanguage().get(LanguageIds.titlePoint)
                    .replace("&", "§");
        }
        if(name.equalsIgnoreCase("finish")) {
            standname = Start.getLanguage().get(LanguageIds.titleGame)
                    .replace("&", "§");
        }
        fakearmor.setCustomName(standname);
        subtitle.setGravity(false);
        subtitle.setVisible(false);
        subtitle.setBasePlate(false);
        subtitle.setCustomNameVisible(true);
        String standsubtitle = null;
        if(name.equalsIgnoreCase("start")) {
            standsubtitle = Start.getLanguage().get(LanguageIds.subtitleStart)
                    .replace("&", "§");
        }
        if(name.equalsIgnoreCase("checkpoint")) {
            // %number is filled in before the colour conversion, so the checkpoint index appears
            // inside the coloured text.
            standsubtitle = Start.getLanguage().get(LanguageIds.subtitlePoint)
                    .replace("%number", String.valueOf(number))
                    .replace("&", "§");
        }
        if(name.equalsIgnoreCase("finish")) {
            standsubtitle = Start.getLanguage().get(LanguageIds.subtitleFinish)
                    .replace("&", "§");
        }

        subtitle.setCustomName(standsubtitle);
        location.setY(location.getY() - 0.2);
        subtitlelocation.setY(location.getY() + 0.3);
    }
}
