// Stand-in for a Minecraft 1.12 server, not the real one: it loads plug-ins, keeps one world named "world", ticks
// 20 times a second and reads console lines that join players and act for them. Its package names the server version.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer {
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Messenger messenger = new Messenger();
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private final World world = new World("world");
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    /** A server whose plug-ins keep their data under folder/plugins, printing to out. */
    public CraftServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Starts a server in the working folder with each jar of plugins/, then runs the lines of standard input. */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(jar.toURI().toURL());
        }
        server.enablePlugins();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                server.print("Console: " + e);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.currentTimeMillis();
        while (true) {
            String line = lines.poll(Math.max(0, nextTick - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            if (line == null) {
                server.scheduler.tick();
                nextTick += 50;
            } else if (!server.command(line)) {
                return;
            }
        }
    }

    /** Loads the plug-in of a jar or folder that holds plugin.yml; its own classes come from there first. */
    public JavaPlugin loadPlugin(URL source) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {source}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    try {
                        return loaded != null ? loaded : findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        YamlConfiguration description = new YamlConfiguration();
        description.load(loader.findResource("plugin.yml").openStream());
        String name = description.getString("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins/" + name), loader);
        for (String command : description.getKeys(true)) {
            if (command.matches("commands\\.[^.]+")) {
                PluginCommand pluginCommand = new PluginCommand(command.substring(9), plugin);
                commands.put(pluginCommand.getName().toLowerCase(), pluginCommand);
                Object aliases = description.get(command + ".aliases");
                for (Object alias : aliases instanceof List<?> list ? list : aliases == null ? List.of() : List.of(aliases)) {
                    commands.put(alias.toString().toLowerCase(), pluginCommand);
                }
            }
        }
        plugins.add(plugin);
        return plugin;
    }

    public void enablePlugins() {
        for (JavaPlugin plugin : plugins) {
            pluginManager.enablePlugin(plugin);
        }
    }

    /** Runs one console line; false once the line was stop. */
    public boolean command(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        Player player = words.length > 1 ? players.get(words[1]) : null;
        try {
            switch (words[0]) {
                case "join" -> {
                    players.put(words[1], new Player(words[1], new Location(world, 0.5, 64, 0.5, 0, 0)));
                    print(words[1] + " joined the game");
                }
                case "op" -> player.setOp(true);
                case "perm" -> player.addPermission(words[2]);
                case "move" -> {
                    Location to = player.getLocation();
                    to.setX(Double.parseDouble(words[2]));
                    to.setY(Double.parseDouble(words[3]));
                    to.setZ(Double.parseDouble(words[4]));
                    if (!fire(new PlayerMoveEvent(player))) {
                        player.setLocation(to);
                    }
                }
                case "damage" -> print("[" + player.getName() + "] damage "
                        + (fire(new EntityDamageEvent(player)) ? "cancelled" : "not cancelled"));
                case "hunger" -> print("[" + player.getName() + "] hunger "
                        + (fire(new FoodLevelChangeEvent(player)) ? "cancelled" : "not cancelled"));
                case "quit" -> {
                    fire(new PlayerQuitEvent(player));
                    players.remove(words[1]);
                    print(words[1] + " left the game");
                }
                case "wait" -> {
                    for (long ticks = Math.round(Double.parseDouble(words[1]) * 20); ticks > 0; ticks--) {
                        Thread.sleep(50);
                        scheduler.tick();
                    }
                }
                case "stop" -> {
                    pluginManager.disablePlugins();
                    return false;
                }
                default -> {
                    if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
                        dispatch(players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
                    } else {
                        print("Unknown console line: " + line);
                    }
                }
            }
        } catch (RuntimeException e) {
            print("Console line '" + line + "' failed: " + e);
        }
        return true;
    }

    private boolean fire(Event event) {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    private void dispatch(Player player, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command != null && !pluginManager.isPluginEnabled(command.getPlugin())) {
            print("Cannot execute command '" + label + "' in plugin " + command.getPlugin().getName() + " - plugin is disabled.");
        } else if (command == null || command.getExecutor() == null) {
            print("Unknown command. Type \"/help\" for help.");
        } else {
            try {
                command.getExecutor().onCommand(player, command, label, args);
            } catch (RuntimeException e) {
                player.sendMessage("An internal error occurred while attempting to perform this command");
                print("Unhandled exception executing command '" + label + "': " + e);
            }
        }
    }

    /** One line on the console, colour codes stripped. */
    public void print(String text) {
        out.println(ChatColor.stripColor(text));
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Only the one world named "world" exists here, so any other name gives null, even where a
     * real server would have loaded that world, such as its nether.
     */
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }
}
