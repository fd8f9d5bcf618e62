/*
 * Plugin entry point that holds the shared static state: configs, arenas, the language helper and
 * the console sender, which other classes read through static getters. onEnable runs the loaders
 * in a fixed order, and each step is skipped once the plugin has been disabled. It then prints a
 * banner and a report built from the loaders' problem flags, and finally starts the time-limit
 * task.
 */
package org.melvonix.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.melvonix.addons.SimpleYAML;
import org.melvonix.addons.Update;
import org.melvonix.game.Arena;
import org.melvonix.language.LanguageHelper;
import org.melvonix.load.LoadArenas;
import org.melvonix.load.LoadCommands;
import org.melvonix.load.LoadConfig;
import org.melvonix.load.LoadEvents;
import org.melvonix.load.LoadFileArenas;
import org.melvonix.load.LoadSupport;
import org.melvonix.load.LoadTimes;
import org.melvonix.version.plugin.api.NMS;

public class Start extends JavaPlugin {

    public static NMS nmsHandler;

    /**
     * Not assigned in this class; the static getters return null until something sets them.
     */
    public static SimpleYAML defConfig;
    public static SimpleYAML timesConfig;
    public static SimpleYAML arenaConfig;
    public static SimpleYAML sqlConfig;

    /**
     * Shared with the timer task, which walks it every second. It is replaced with an empty list
     * at each enable.
     */
    public static ArrayList<Arena> areny;
    public List<Arena> arenas;
    public static LanguageHelper languageHelper;

    public static ConsoleCommandSender consoleSender;
    /**
     * Each field has the same name as its class. In expressions Java resolves such a name to the
     * field, so calls like LoadConfig.LoadConfig() and reads like LoadConfig.problem below go
     * through these instances. They are built during construction, before onEnable.
     */
    LoadConfig LoadConfig = new LoadConfig(this);
    LoadTimes LoadTimes = new LoadTimes(this);
    LoadEvents LoadEvents = new LoadEvents(this);
    LoadSupport LoadSupport = new LoadSupport(this);
    LoadCommands LoadCommands = new LoadCommands(this);
    LoadArenas LoadArenas = new LoadArenas(this);
    LoadFileArenas LoadFileArenas = new LoadFileArenas(this);

    public static Start main;

    @Override
    public void onEnable() {
        // Set first because the repeating task is registered against Start.main.
        main = this;
        areny = new ArrayList<>();
        arenas = new ArrayList<>();
        Start.consoleSender = getServer().getConsoleSender();
        // The enabled state is checked again before every loader, so a loader that disables the
        // plugin stops all later ones. The order is support, config, times, events, language,
        // commands, arenas, then arenas from file.
        if (Bukkit.getServer().getPluginManager().isPluginEnabled(this)) {
            LoadSupport.LoadSupport();
        }
        if (Bukkit.getServer().getPluginManager().isPluginEnabled(this)) {
            LoadConfig.LoadConfig();
        }
        if (Bukkit.getServer().getPluginManager().isPluginEnabled(this)) {
            LoadTimes.LoadTimes();
        }
        if (Bukkit.getServer().getPluginManager().isPluginEnabled(this)) {
            LoadEvents.LoadEvents();
        }
        if (Bukkit.getServer().getPluginManager().isPluginEnabled(this)) {
            // ArmorStand and the timer task both call getLanguage, so the helper has to exist
            // before they run.
            languageHelper();
        }
        if (Bukkit.getServer().getPluginManager().isPluginEnabled(this)) {
            LoadCommands.LoadCommands();
        }
        if (Bukkit.getServer().getPluginManager().isPluginEnabled(this)) {
            LoadArenas.LoadArenas();
        }
        if (Bukkit.getServer().getPluginManager().isPluginEnabled(this)){
            LoadFileArenas.LoadArenasFromFile();
        }
        Start.consoleSender.sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + "**************************************************"
                + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + "----------------- HYPIXEL PARKOUR ------------------"
                + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.RED + "License:" + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.RED + "   - Do not modify plugin!" + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.RED + "   - Do not share/upload anywhere!" + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.RED + "   - Do not use for commercial purposes!" + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.YELLOW + "If you want download new version just copy this:"
                + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.YELLOW + "> https://parkour-download.example/latest" + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + "---------------- PROBLEM DETECTOR ----------------"
                + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
        // Each flag is a Boolean tested with equals, so every one must be non-null by this point
        // or the report throws.
        if(LoadArenas.problemarenas.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED + " > File " + LoadArenas.filename
                    + " does not exists in JAR file! Ignored!");
        }
        if(LoadArenas.problem.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED +
                    "  > An error occured during validating YAML files!");
        }
        if(LoadCommands.problem.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED + " > Problem while loading commands!");
        }
        if(LoadConfig.problemconfig.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED + " > File " + LoadConfig.filename
                    + " does not exists in JAR file! Ignored!");
        }
        if(LoadConfig.problem.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED +
                    " > An error occured during validating YAML files!");
        }
        if(LoadTimes.problemtimes.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED + " > File " + LoadTimes.filename
                    + " does not exists in JAR file! Ignored!");
        }
        if(LoadTimes.problem.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED +
                    " > An error occured during validating YAML files!");
        }
        if(LoadEvents.problem.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED + " > Problem while loading events!");
        }
        if(LoadSupport.problem.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED +
                    " > Could not find support for this CraftBukkit version!" + ChatColor.RESET);
        }
        if(LoadFileArenas.problem.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED + " > Content from arenas.yml file is incorrect!");
        }
        if(LanguageHelper.problem.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED + " > Language file " + LanguageHelper.filename +
                    " could not be loaded!");
        }
        if(LanguageHelper.problemlanguage.equals(true)) {
            Start.consoleSender.sendMessage(ChatColor.RED + " > File " + LanguageHelper.filename
                    + " does not exists in JAR file! Ignored!");
        }
        // The same twelve flags as the messages above, so the report prints either at least one
        // problem line or this success line, never neither.
        if(LoadSupport.problem.equals(false) && LoadFileArenas.problem.equals(false)
                && LoadEvents.problem.equals(false) && LoadConfig.problem.equals(false)
                && LoadConfig.problemconfig.equals(false) && LoadCommands.problem.equals(false)
                && LoadArenas.problem.equals(false) && LoadArenas.problemarenas.equals(false)
                && LoadTimes.problem.equals(false) && LoadTimes.problemtimes.equals(false)
                && LanguageHelper.problem.equals(false) && LanguageHelper.problemlanguage.equals(false)
                ) {
            Start.consoleSender.sendMessage(ChatColor.GREEN + " >  No problems found. :)" + ChatColor.RESET);
        }
        Start.consoleSender.sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + "**************************************************"
                + ChatColor.RESET);
        Start.consoleSender.sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
        // Started last, after arenas are loaded, and not behind the enabled checks, so it is
        // scheduled every time onEnable reaches this line.
        Update.updatelimit();
    }

    @Override
    public void onDisable() {
    }

    public static SimpleYAML getDefConfig() {
        return defConfig;
    }

    public static SimpleYAML getTimesConfig() {
        return timesConfig;
    }

    public void languageHelper() {
        // The language code comes from the "main" key of the plugin's config.yml and defaults to
        // "en_US". Calling this again replaces the shared helper.
        languageHelper = new LanguageHelper(this, getConfig().getString("main", "en_US"));
    }

    public static LanguageHelper getLanguage() {
        return languageHelper;
    }

    public static SimpleYAML getArenaConfig() {
        return arenaConfig;
    }

    public SimpleYAML getSqlConfig() {
        return sqlConfig;
    }
}
