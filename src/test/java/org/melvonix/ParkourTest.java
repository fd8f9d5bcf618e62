/*
 * Runs the plug-in end to end on a CraftServer rooted in a JUnit temporary folder and checks what
 * it prints and what it writes to disk. Each test calls start to load and enable the plug-in, then
 * run to send lines such as join, op, perm, move, wait, damage, hunger, stop and player commands.
 * One PrintStream writes everything into a byte buffer, and start and run reset that buffer first,
 * so each returned string holds only the output of that call. Files under plugins/Parkour are read
 * back to check saved arenas and times.
 */
package org.melvonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plug-in on the stand-in server with the console lines a person types.
 */
class ParkourTest {

    /** Arena a: spawnpoint at 0 0, start at 10 10, checkpoint 1 at 20 10 and the finish at 30 10, all at y 64. */
    private static final String[] BUILD = {"join admin", "op admin", "admin /parkour create a", "move admin 0 64 0",
            "admin /parkour setspawn a", "move admin 10 64 10", "admin /parkour setstart a", "move admin 20 64 10",
            "admin /parkour setpoint a", "move admin 30 64 10", "admin /parkour setpoint a"};

    /**
     * JUnit gives each test a fresh empty folder, so every test starts with no data files unless
     * config writes one first.
     */
    @TempDir
    Path dir;
    /**
     * Collects everything the server prints; the stream below has autoflush on.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final PrintStream out = new PrintStream(output, true);
    /**
     * The server of the latest start; run sends its lines here, so run only works after a start.
     */
    private CraftServer server;

    /** Loads the plug-in of the class path as a server loads a jar, enables it and returns what was printed. */
    private String start(CraftServer server) throws Exception {
        this.server = server;
        // Resolving "." against the plugin.yml resource gives the class-path folder that holds it,
        // and the server loads the plug-in from that folder.
        server.loadPlugin(new URL(getClass().getResource("/plugin.yml"), "."));
        // Reset after loading, so the returned text holds only what enabling printed, such as the
        // start-up report.
        output.reset();
        server.enablePlugins();
        return output.toString();
    }

    private String start() throws Exception {
        // Each call builds a new server on the same folder, so a later start in the same test sees
        // the files an earlier one wrote.
        return start(new CraftServer(dir.toFile(), out));
    }

    /**
     * Sends the lines in order and returns their combined output; an empty string means nothing
     * was printed.
     */
    private String run(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.command(line);
        }
        return output.toString();
    }

    /** The player comes down onto the plate at x 64 z; the plug-in acts when the next move begins there. */
    private String step(String player, int x, int z) throws Exception {
        // For step("p", 10, 10) p moves to 10 65 10, then to 10 64 10, then to 10 64 10 again;
        // this last move is the one that begins on the plate.
        return run("move " + player + " " + x + " 65 " + z, "move " + player + " " + x + " 64 " + z,
                "move " + player + " " + x + " 64 " + z);
    }

    private Path data(String file) {
        // The plug-in's data folder inside the temporary folder, where config.yml, times.yml,
        // arenas.yml and Language live.
        return dir.resolve("plugins/Parkour/" + file);
    }

    private String time(String path) throws Exception {
        // Reads times.yml from disk on each call, so the value returned is one the plug-in has
        // saved; a missing path gives null.
        YamlConfiguration times = new YamlConfiguration();
        times.load(data("times.yml").toFile());
        return times.getString(path);
    }

    /** Writes config.yml into the data folder before the start: the bundled one with one text replaced. */
    private void config(String bundled, String replacement) throws Exception {
        // The data folder does not exist yet because the plug-in has not run.
        Files.createDirectories(data(""));
        // The replacement is plain text, so a target string that the bundled config lacks leaves
        // the file unchanged.
        Files.writeString(data("config.yml"),
                new String(getClass().getResourceAsStream("/config.yml").readAllBytes()).replace(bundled, replacement));
    }

    @Test
    void enableCreatesTheDataFilesAndFindsNoProblem() throws Exception {
        // Enabling on an empty folder creates each data file, Language/en_US.yml included.
        assertTrue(start().contains("No problems found"));
        for (String file : new String[] {"config.yml", "times.yml", "arenas.yml", "Language/en_US.yml"}) {
            assertTrue(Files.exists(data(file)), file);
        }
    }

    @Test
    void parkourShowsHelpOnlyWithItsNode() throws Exception {
        start();
        // Without parkour.use a bare /parkour is refused; the join line is removed so that only
        // the reply is compared.
        assertEquals("[p] You do not have permission to do that.\n", run("join p", "p /parkour").replace("p joined the game\n", ""));
        // With parkour.use, help reached through /speedrun lists create and reset.
        String help = run("perm p parkour.use", "p /speedrun");
        assertTrue(help.contains("/parkour create") && help.contains("/parkour reset"), help);
        // parkour.use alone does not allow create.
        assertEquals("[p] You do not have permission to do that.\n", run("p /parkour create a"));
        assertTrue(run("join admin", "op admin", "admin /parkour list").contains("There are no arenas."));
    }

    @Test
    void createAndList() throws Exception {
        start();
        assertTrue(run("join admin", "op admin", "admin /parkour list").contains("[admin] There are no arenas."));
        String created = run("admin /parkour create a");
        // Create also shows a title whose main line is a single blank.
        assertTrue(created.contains("[admin] Arena a created.") && created.contains("title ' ' / 'Arena a created.'"), created);
        // After a exists, creating A fails, so names are matched without regard to case.
        assertTrue(run("admin /parkour create A").contains("Arena A already exists."));
        assertTrue(run("admin /parkour create").contains("Usage: /parkour create <arena>"));
        // list prints a header and one line per arena, and nothing more.
        assertEquals("[admin] Arenas:\n[admin] - a\n", run("admin /parkour list"));
    }

    @Test
    void setspawnSetstartAndSetpoint() throws Exception {
        start();
        run(BUILD);
        // Each of the three commands rejects an unknown arena name and a missing name.
        for (String command : new String[] {"setspawn", "setstart", "setpoint"}) {
            assertTrue(run("admin /parkour " + command + " b").contains("Arena b does not exist."), command);
            assertTrue(run("admin /parkour " + command).contains("Usage: /parkour " + command + " <arena>"), command);
        }
        // Setting the start again places an iron plate at the new block, 40 64 10; setpoint does
        // the same at 50 64 10.
        assertTrue(run("move admin 40 64 10", "admin /parkour setstart a").contains("block 40 64 10 set to IRON_PLATE"));
        assertTrue(run("move admin 50 64 10", "admin /parkour setpoint a").contains("block 50 64 10 set to IRON_PLATE"));
    }

    @Test
    void saveNeedsSpawnpointAndStart() throws Exception {
        start();
        // save refuses while a has no spawnpoint, and after setspawn it refuses while a has no
        // start.
        assertTrue(run("join admin", "op admin", "admin /parkour create a", "admin /parkour save").contains("Arena a has no Spawnpoint yet."));
        assertTrue(run("admin /parkour setspawn a", "admin /parkour save").contains("Arena a has no Start yet."));
        // Entries 5 to 10 of BUILD set the start at 10 10 and the points at 20 10 and 30 10.
        String saved = run(BUILD[5], BUILD[6], BUILD[7], BUILD[8], BUILD[9], BUILD[10], "admin /parkour save");
        assertTrue(saved.contains("[admin] Arenas saved."), saved);
        // Armor stands sit at block centres, 10.5 for block 10, and the last point becomes the
        // finish, shown as a gold plate at 30 64 10.
        assertTrue(saved.contains("armor stand named 'Start' at 10.5") && saved.contains("armor stand named 'Checkpoint #1' at 20.5")
                && saved.contains("armor stand named 'Finish' at 30.5"), saved);
        assertTrue(saved.contains("block 30 64 10 set to GOLD_PLATE"), saved);
        String arenas = Files.readString(data("arenas.yml"));
        // Checkpoints are saved under quoted number keys such as '1'.
        assertTrue(arenas.startsWith("a:") && arenas.contains("checkpoint:") && arenas.contains("'1':"), arenas);
        // a point added after a save is the finish once saved again
        run("move admin 40 64 10", "admin /parkour setpoint a", "admin /parkour save", "join p");
        // p has to start on the plate at 10 10 before any checkpoint counts.
        step("p", 10, 10);
        String former = step("p", 30, 10);
        assertTrue(former.contains("[p] Checkpoint 2 reached!") && !former.contains("Finished"), former);
    }

    @Test
    void aRunKeepsTheBestTime() throws Exception {
        start();
        run(BUILD);
        run("admin /parkour save", "admin /parkour create b", "join p", "perm p parkour.reset");
        // b has no start yet and is listed after a
        assertTrue(step("p", 10, 10).contains("[p] Parkour started!"));
        assertTrue(step("p", 20, 10).contains("[p] Checkpoint 1 reached!"));
        // Stepping back onto the start during a run is reported.
        assertTrue(step("p", 10, 10).contains("[p] Back on the start"));
        assertTrue(step("p", 20, 10).contains("[p] Checkpoint 1 reached!"));
        // From 25 10, /parkour checkpoint sends p to the centre of checkpoint 1, 20.5 64.0 10.5.
        assertTrue(run("move p 25 64 10", "p /parkour checkpoint").contains("[p] (teleported to 20.5 64.0 10.5)"));
        run("wait 0.5");
        assertTrue(step("p", 30, 10).contains("That is your first time here."));
        // Times are stored under Times.<arena>.<player>.
        String first = time("Times.a.p");
        step("p", 10, 10);
        // Run two waits 1 against 0.5 in run one, so it is slower and the stored time stays; run
        // three has no wait and beats it.
        run("wait 1");
        assertTrue(step("p", 30, 10).contains("Your best time stays " + first + "."));
        assertEquals(first, time("Times.a.p"));
        step("p", 10, 10);
        assertTrue(step("p", 30, 10).contains("a new best time!"));
        assertNotEquals(first, time("Times.a.p"));
        // the finish of b lies above the start of a; on it outside a run the player is told to start first
        run("move admin 50 64 50", "admin /parkour setspawn b", "admin /parkour setstart b", "move admin 10 70 10",
                "admin /parkour setpoint b", "admin /parkour save");
        // p is not in a run after finishing a, and lands on the finish of b from y 71.
        assertTrue(run("move p 10 71 10", "move p 10 70 10", "move p 10 70 10").contains("[p] Start the parkour on its start plate first."));
    }

    @Test
    void resetAndCheckpoint() throws Exception {
        start();
        run(BUILD);
        run("admin /parkour save", "join p", "perm p parkour.reset");
        // Outside a run, checkpoint answers with a message, while reset prints nothing at all.
        assertEquals("[p] You are not in a parkour.\n", run("p /parkour checkpoint"));
        assertEquals("", run("p /parkour reset"));
        step("p", 10, 10);
        step("p", 20, 10);
        // Reset sends p to the spawnpoint, not to checkpoint 1, and after the reset checkpoint
        // also sends p there.
        assertTrue(run("p /parkour reset").contains("[p] (teleported to 0.5 64.0 0.5)"));
        assertTrue(run("p /parkour checkpoint").contains("[p] (teleported to 0.5 64.0 0.5)"));
    }

    @Test
    void aRunPastTheTimeLimitIsStopped() throws Exception {
        // With max-time 0, any wait after the start ends the run; the message counts the limit in
        // minutes.
        config("max-time: 10", "max-time: 0");
        start();
        run(BUILD);
        run("admin /parkour save", "join p");
        step("p", 10, 10);
        assertTrue(run("wait 1").contains("[p] You ran out of time: a run may last 0 minutes."));
        // Once the run is stopped, damage is no longer cancelled.
        assertTrue(run("damage p").contains("[p] damage not cancelled"));
    }

    @Test
    void damageAndHungerAreCancelledInARunOnly() throws Exception {
        start();
        run(BUILD);
        run("admin /parkour save", "join p");
        // Outside a run both damage and hunger are let through; once the start plate is stepped
        // on, both are cancelled.
        assertEquals("[p] damage not cancelled\n[p] hunger not cancelled\n", run("damage p", "hunger p"));
        step("p", 10, 10);
        assertEquals("[p] damage cancelled\n[p] hunger cancelled\n", run("damage p", "hunger p"));
    }

    @Test
    void deleteRemovesTheStandsAndTheSavedArena() throws Exception {
        start();
        run(BUILD);
        run("admin /parkour save");
        assertTrue(run("admin /parkour delete b").contains("Arena b does not exist."));
        String deleted = run("admin /parkour delete a");
        // Deleting a removes its three armor stands and its entry in arenas.yml.
        assertTrue(deleted.contains("armor stand 'Finish' removed") && deleted.contains("armor stand 'Checkpoint #1' removed")
                && deleted.contains("armor stand 'Start' removed") && deleted.contains("[admin] Arena a deleted."), deleted);
        assertFalse(Files.readString(data("arenas.yml")).contains("a:"));
        assertTrue(run("admin /parkour list").contains("There are no arenas."));
        // An arena that was never saved, such as b, can be deleted too.
        assertTrue(run("admin /parkour create b", "admin /parkour delete b").contains("[admin] Arena b deleted."));
    }

    @Test
    void aSavedArenaComesBackAfterARestart() throws Exception {
        start();
        run(BUILD);
        // stop shuts the server down; the next start builds a new server on the same folder, which
        // has to load arena a from arenas.yml.
        run("admin /parkour save", "stop");
        assertTrue(start().contains("No problems found"));
        assertTrue(run("join admin", "op admin", "admin /parkour list").contains("[admin] - a"));
        run("join p");
        assertTrue(step("p", 10, 10).contains("[p] Parkour started!"));
        assertTrue(step("p", 20, 10).contains("[p] Checkpoint 1 reached!"));
        assertTrue(step("p", 30, 10).contains("That is your first time here."));
        // A saved time has the form two digits, colon, two digits, colon, three digits.
        assertTrue(time("Times.a.p").matches("\\d\\d:\\d\\d:\\d\\d\\d"));
        // a times.yml that can't be read is not overwritten
        run("stop");
        // "Times: [" is not valid YAML; the run still finishes, p is treated as new, and the file
        // is left exactly as written.
        Files.writeString(data("times.yml"), "Times: [");
        start();
        run("join p");
        step("p", 10, 10);
        assertTrue(step("p", 30, 10).contains("That is your first time here."));
        assertEquals("Times: [", Files.readString(data("times.yml")));
    }

    @Test
    void startUpProblemsAreReported() throws Exception {
        File other = dir.resolve("other").toFile();
        // The v1_8_R3 server has no NMSHandler to match, so the plug-in is disabled; a separate
        // folder keeps its files away from the starts that follow.
        String report = start(new org.bukkit.craftbukkit.v1_8_R3.CraftServer(other, out));
        assertTrue(report.contains("Could not find support for this CraftBukkit version!"), report);
        assertTrue(run("join p", "p /parkour").contains("plugin is disabled"));

        // config writes a fresh config.yml naming a language that has no file.
        config("main: en_US", "main: xx_XX");
        assertTrue(start().contains("Language file xx_XX could not be loaded!"));
        run("stop");

        // arenas.yml exists before this start, so no bundled copy replaces it, and its arena a
        // lacks the world and coordinates that the loader reads.
        Files.writeString(data("arenas.yml"), "a:\n  start: {}\n");
        assertTrue(start().contains("Content from arenas.yml file is incorrect!"));
    }
}
