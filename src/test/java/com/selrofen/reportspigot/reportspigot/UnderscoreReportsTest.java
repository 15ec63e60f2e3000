/*
 * Runs the plugin end to end on an in-process Server that is started once for the whole class.
 * Each test joins op players, dispatches command lines and checks what each sender was shown or
 * what reached the data folder. The tests share that server and reports.yml, so each uses its own
 * player and reported names. Dispatching waits for the command to finish, so only the timed plings
 * need sleeps.
 */
package com.selrofen.reportspigot.reportspigot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class UnderscoreReportsTest {

    private static final String HIDDEN = "emibtUYwntsenatnant4nNgtga88bWENR";
    private static Server server;
    private static File dataFolder;

    @BeforeClass
    public static void enable() throws Exception {
        // This is the update checker's address, so enabling queries this local port instead of the
        // Spigot API.
        System.setProperty("updatechecker.url", "http://localhost:1/");
        server = new Server(Files.createTempDirectory("plugins").toFile());
        dataFolder = server.enable(new File("target/classes")).getDataFolder();
        Thread.sleep(1500);
    }

    /**
     * Joining a known name returns that same player, and op passes every permission check here.
     */
    private static Player op(final String name) {
        final Player player = server.join(name);
        player.op = true;
        return player;
    }

    private static String last(final List<String> seen) {
        return seen.get(seen.size() - 1);
    }

    @Test
    public void reportIsKeptAndStaffAreToldWithNinePlingsInTurn() throws Exception {
        final Player reporter = op("Reporter");
        final Player staff = op("Staff");
        // The first toggle turns the sound on for Staff.
        server.dispatchCommand(staff, "togglepling");
        server.dispatchCommand(reporter, "report Griefer broke my house");
        assertTrue(Files.readString(new File(dataFolder, "reports.yml").toPath()).contains("Reason: broke my house\n"));
        assertEquals(List.of(Messages.THANKS_FOR_REPORTING.getMessage(), Messages.NEW_REPORT.getMessage()), reporter.seen);
        Thread.sleep(600);
        // The toggle reply, the report notice and nine plings would give Staff 11 lines, so fewer
        // after 600 ms shows the plings are spaced out.
        assertTrue(staff.seen.size() < 11);
        Thread.sleep(2000);
        assertEquals(9, staff.seen.stream().filter(line -> line.startsWith("sound BLOCK_NOTE_BLOCK_PLING")).count());

        server.dispatchCommand(reporter, "report Griefer again");
        assertEquals(Messages.ALREADY_HAS_REPORT.getMessage(), last(reporter.seen));
        server.dispatchCommand(reporter, "report Someone");
        // A name alone is too few arguments.
        assertEquals(Messages.LITTLE_ARGS.getMessage(), last(reporter.seen));
        server.dispatchCommand(server.join("Stranger"), "report Someone did it");
        // Stranger is not an op, and join returns that same player.
        assertEquals(Messages.NO_PERMS.getMessage(), last(server.join("Stranger").seen));
        server.dispatchCommand(server.console, "report Someone did it");
        // The console holds every permission here yet is still refused.
        assertEquals(Messages.NO_CONSOLE.getMessage(), last(server.console.seen));
    }

    @Test
    public void reportsListsEachReportWithItsTeleportClick() throws Exception {
        final Player viewer = op("Viewer");
        server.dispatchCommand(viewer, "report Cheater flying");
        server.dispatchCommand(viewer, "reports");
        final String line = last(viewer.seen);
        // The line holds the name and reason, the teleport hover, and a click that runs the hidden
        // command with the viewer's name and then the reported name.
        assertTrue(line.contains("Cheater \u00a7b- flying") && line.contains(Messages.TP_HOVER.getMessage()) && line.contains("value=/" + HIDDEN + " Viewer Cheater)"));
    }

    @Test
    public void hiddenCommandTeleportsUnseenOnlyToAnOnlineTargetForItsSender() throws Exception {
        final Player staff = op("Mod");
        // Suspect has not joined, so both teleports are refused. The one-argument call gets the
        // too-few-arguments reply and, since onCommand then returns false, the slash-and-label
        // line that Command.execute adds.
        for (final String args : List.of("Mod Suspect", "Other Suspect", "Mod")) server.dispatchCommand(staff, HIDDEN + " " + args);
        assertEquals(List.of(Messages.CANT_TP.getMessage(), Messages.CANT_TP.getMessage(), Messages.LITTLE_ARGS.getMessage(), "/" + HIDDEN), staff.seen);
        final Player target = server.join("Suspect");
        // Once Suspect is online, Mod lands on Suspect's position.
        server.dispatchCommand(staff, HIDDEN + " Mod Suspect");
        assertEquals(target.getLocation(), staff.getLocation());
        assertTrue(last(staff.seen).contains("INVISIBILITY"));
    }

    @Test
    public void togglePlingTurnsTheSoundOnOffAndOn() throws Exception {
        final Player staff = op("Toggler");
        // A new player starts with the sound off.
        for (int i = 0; i < 3; i++) server.dispatchCommand(staff, "togglepling");
        assertEquals(List.of(Messages.SOUND_ON.getMessage(), Messages.SOUND_OFF.getMessage(), Messages.SOUND_ON.getMessage()), staff.seen);
    }

    @Test
    public void reloadReadsEditedTextsAndReports() throws Exception {
        final Player admin = op("Admin");
        server.dispatchCommand(admin, "report Spammer spam");
        for (final String file : List.of("config.yml", "reports.yml")) {
            final Path path = new File(dataFolder, file).toPath();
            Files.writeString(path, Files.readString(path).replace("Reloaded.", "Edited.").replace("Reason: spam", "Reason: edited"));
        }
        server.dispatchCommand(admin, "urpreload");
        // The edited text arrives with its colour code, so messages come from the re-read config.
        assertEquals("\u00a7aEdited.", last(admin.seen));
        server.dispatchCommand(admin, "reports");
        assertTrue(admin.seen.toString().contains("Spammer \u00a7b- edited"));
    }
}
