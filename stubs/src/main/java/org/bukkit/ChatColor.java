// Stand-in for Bukkit 1.12's ChatColor, not the real one: the colours the plug-in names and the code helpers.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    GREEN('a'), RED('c'), YELLOW('e'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "[0-9A-Fa-fK-Ok-oRr]";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }

    public static String stripColor(String text) {
        return text == null ? null : text.replaceAll(COLOR_CHAR + CODES, "");
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=" + CODES + ")", String.valueOf(COLOR_CHAR));
    }
}
