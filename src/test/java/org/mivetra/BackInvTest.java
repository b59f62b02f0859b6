/*
 * Drives the mod end to end on one shared server. @BeforeAll empties the backinv folder and adds a
 * viewer. Each test then kills its own named player, runs /backinv as the viewer, and reads or
 * clicks the slots of the viewer's open screen. Separate player names keep each test's save
 * numbers apart from the others.
 */
package org.mivetra;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BackInvTest {
    static MinecraftServer server;
    static class_3222 viewer;

    @BeforeAll
    static void start() throws Exception {
        // Reverse path order deletes files before their folders, so saves from earlier runs can't
        // shift the numbering.
        try (Stream<Path> files = Files.walk(Files.createDirectories(Path.of("backinv")))) {
            files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
        }
        server = new MinecraftServer();
        viewer = server.addPlayer("Viewer");
    }

    /** Stacks of slot + 1 stone in hotbar 0, main 9, boots 36, helmet 39 and offhand 40. */
    static class_3222 diedInNether(String name) throws Exception {
        class_3222 player = server.addPlayer(name);
        for (int slot : new int[] {0, 9, 36, 39, 40}) {
            // Distinct counts let asserts tell stacks apart: Count:37b can only be the boots.
            class_2487 nbt = class_2522.method_10718("{id:\"minecraft:stone\",Count:" + (slot + 1) + "b}");
            player.method_31548().method_5447(slot, class_1799.method_7915(nbt));
        }
        // Pos is saved exactly, while the list floors it: -12.5, 70.25, 3.75 show as -13 70 3.
        player.method_14251(Example.world(server, "the_nether"), -12.5, 70.25, 3.75, 0, 0);
        player.method_5768();
        // Puts the next death on a later millisecond, so its save name differs.
        Thread.sleep(2);
        return player;
    }

    static class_2168 run(class_3222 player, String command, int expected) {
        class_2168 source = player == null ? server.method_3739() : new class_2168(server, player, "test");
        // A failure also gives 0, and its messages land in the returned source's errors.
        assertEquals(expected, server.method_3734().method_44252(source, command));
        return source;
    }

    static String snbt(class_1799 stack) {
        return stack.method_7953(new class_2487()).method_10714();
    }

    static String shown(int slot) {
        return snbt(viewer.field_7512.method_7629().method_5438(slot));
    }

    static void click(int slot) {
        viewer.field_7512.method_7593(slot, 0, class_1713.field_7790, viewer);
    }

    @Test
    void serverLoadsTheModAndItsCommandNeedsAPlayer() {
        server.addPlayer("Online");
        // The server's own source gets 0 and no error message.
        assertEquals(List.of(), run(null, "/backinv Online", 0).errors);
        assertEquals(List.of("Unknown or incomplete command"), run(null, "/backinv", 0).errors);
    }

    @Test
    void deathLeavesASnapshotAndGoesOn() throws Exception {
        class_3222 player = diedInNether("Dier");
        List<String> saves = BackInv.getPlayerSaves("Dier");
        assertTrue(saves.size() == 1 && saves.get(0).matches("\\d{4}(-\\d\\d){2}_(\\d\\d-){3}\\d{3}"));
        String save = Files.readString(BackInv.getBackupPath("Dier").resolve(saves.get(0) + ".nbt"));
        // Armor slots 36 and 39 save as 100 and 103, and the offhand's 150 prints as the signed
        // byte -106 (150 - 256).
        for (String part : new String[] {"Pos:[-12.5d,70.25d,3.75d]", "Dimension:\"minecraft:the_nether\"", "{Slot:0b,", "{Slot:9b,", "{Slot:100b,", "{Slot:103b,", "{Slot:-106b,"}) {
            assertTrue(save.contains(part), part);
        }
        // An empty offhand shows the death went ahead.
        assertTrue(player.method_31548().method_5438(40).method_7960());
    }

    @Test
    void listShowsEachSaveAndTheNavigation() throws Exception {
        diedInNether("Listed");
        run(viewer, "/backinv Listed", 1);
        assertTrue(viewer.screenTitle.getString().endsWith("Listed"));
        String time = "time: " + BackInv.getPlayerSaves("Listed").get(0);
        for (String line : new String[] {"[1] dead", "coordinates: -13 70 3", "dimension: minecraft:the_nether", time}) {
            assertTrue(shown(0).contains(line), line);
        }
        // Only the navigation slots 46, 47, 51 and 52 hold items besides the one save.
        for (int slot = 1; slot < 54; slot++) {
            assertEquals(List.of(46, 47, 51, 52).contains(slot), !shown(slot).equals("{}"), "slot " + slot);
        }
        run(viewer, "/backinv Viewer", 1);
        assertTrue(shown(46).contains("page: 1/0"));
    }

    @Test
    void pagesTurnWithinTheirEndsAndASaveOpensOnClick() throws Exception {
        class_3222 player = server.addPlayer("Many");
        // 91 saves at 45 a page fill pages 1-45 and 46-90, and put save 91 alone on page 3.
        for (int i = 0; i < 91; i++) {
            player.method_5768();
            Thread.sleep(2);
        }
        run(viewer, "/backinv Many", 1);
        // the slot clicked, then the number of the first save shown and the page
        int[][] steps = {{47, 1, 1}, {46, 1, 1}, {52, 91, 3}, {51, 91, 3}, {5, 91, 3}, {47, 46, 2}, {46, 1, 1}, {51, 46, 2}};
        for (int[] step : steps) {
            click(step[0]);
            assertTrue(shown(0).contains("[" + step[1] + "] dead") && shown(46).contains("page: " + step[2] + "/3"), "slot " + step[0]);
        }
        // Slot 1 on page 2 is the 47th save.
        click(1);
        assertTrue(viewer.screenTitle.getString().contains("\u00a7a\u00a7l47 "));
    }

    @Test
    void saveScreenShowsTheSavedItemsAndButtonsAndHandsOutNothing() throws Exception {
        class_3222 player = diedInNether("Shown");
        run(viewer, "/backinv Shown 1", 1);
        assertTrue(viewer.screenTitle.getString().matches("(?s).*\u00a7a\u00a7l1 +\u00a72\u00a7lShown"));
        // Screen slot to count: main slot 9 at 0, hotbar slot 0 at 27, boots at 48, helmet at 45,
        // offhand at 49.
        Map<Integer, Integer> counts = Map.of(0, 10, 27, 1, 48, 37, 45, 40, 49, 41);
        for (int slot = 0; slot < 51; slot++) {
            String item = shown(slot);
            assertTrue(counts.containsKey(slot) ? item.contains("Count:" + counts.get(slot) + "b") : item.equals("{}"), "slot " + slot);
        }
        assertTrue(shown(51).contains("ender_eye") && shown(52).contains("gold_ingot") && shown(53).contains("emerald"));
        // Neither shift-moving nor the quick-move click gives the item to the dead player or the
        // viewer.
        assertTrue(viewer.field_7512.method_7601(viewer, 0).method_7960());
        viewer.field_7512.method_7593(0, 0, class_1713.field_7794, viewer);
        assertTrue(shown(0).contains("Count:10b") && player.method_31548().method_5438(9).method_7960() && viewer.method_31548().method_5438(0).method_7960());
    }

    @Test
    void rollbackGivesTheSavedItemsBack() throws Exception {
        class_3222 player = diedInNether("Rolled");
        run(viewer, "/backinv Rolled 1", 1);
        click(53);
        for (int slot : new int[] {0, 9, 36, 39, 40}) {
            assertTrue(snbt(player.method_31548().method_5438(slot)).contains("Count:" + (slot + 1) + "b"));
        }
        // With the target gone, the last two clicks only have to finish without throwing.
        server.method_3760().method_14571().remove(player);
        click(53);
        click(52);
    }

    @Test
    void teleportButtonsMoveTargetAndViewerWithTheirFacing() throws Exception {
        class_3222 player = diedInNether("Moved");
        player.method_14251(Example.world(server, "overworld"), 1, 2, 3, 10, 20);
        viewer.method_14251(Example.world(server, "the_end"), 4, 5, 6, 30, 40);
        run(viewer, "/backinv Moved 1", 1);
        // Between them, slots 51 and 52 bring both players to the saved nether spot, each keeping
        // its own yaw and pitch.
        click(52);
        click(51);
        for (class_3222 moved : List.of(player, viewer)) {
            String place = moved.method_5647(new class_2487()).method_10714();
            assertTrue(place.contains("Pos:[-12.5d,70.25d,3.75d]") && place.contains("minecraft:the_nether"), place);
        }
        assertEquals(List.of(10f, 20f, 30f, 40f), List.of(player.method_36454(), player.method_36455(), viewer.method_36454(), viewer.method_36455()));
    }

    @Test
    void refusedCommandsOpenNothing() throws Exception {
        diedInNether("Once");
        // Only one save exists, so save 2 fails while running, and an unknown name is refused
        // before; no screen opens.
        assertTrue(run(viewer, "/backinv Once 2", 0).errors.get(0).startsWith("Error executing command: "));
        assertEquals(List.of("Unknown player"), run(viewer, "/backinv Nobody", 0).errors);
        assertNull(viewer.field_7512);
    }
}
