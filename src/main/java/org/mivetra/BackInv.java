/*
 * Takes a text snapshot of each server player just before death and lets /backinv list and reload
 * those snapshots. The death listener writes the player's NBT as SNBT to a timestamped file under
 * backinv/<player name>. /backinv <player> runs OpenListSaves.OpenGuiList and /backinv <player>
 * <save> runs OpenInventoryCommand.executeOpenInv. getPlayerSaves and loadPlayerInventory read the
 * files back from the same getBackupPath folder: the first gives save names in time order, the
 * second replaces a target's inventory from one save.
 */
package org.mivetra;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_2170;
import net.minecraft.class_2191;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_3222;

import org.mivetra.GUI.OpenInventoryCommand;
import org.mivetra.GUI.OpenListSaves;

/**
 * Saves each dying player's snapshot, and registers /backinv to list and open the saves.
 */
public class BackInv implements ModInitializer {

    /** Names sort by time, so the oldest save is number 1. */
    private static final DateTimeFormatter SAVE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss-SSS");

    @Override
    public void onInitialize() {
        // The bare literal has no command of its own, so /backinv alone fails as incomplete.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("backinv")
                        .then(class_2170.method_9244("player", class_2191.method_9329())
                                .executes(OpenListSaves::OpenGuiList)
                                .then(class_2170.method_9244("save", StringArgumentType.word())
                                        .executes(OpenInventoryCommand::executeOpenInv)))));

        // ALLOW_DEATH runs before the death, so the snapshot still holds the inventory; returning
        // true in every case means the mod never cancels a death.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            if (entity instanceof class_3222 player) {
                saveSnapshot(player);
            }
            return true;
        });
    }

    /** Writes the player's NBT (Pos, Dimension, Inventory) as SNBT to a new save. */
    private static void saveSnapshot(class_3222 player) {
        try {
            Path folder = getBackupPath(player.method_7334().getName());
            Files.createDirectories(folder);
            // Names are unique only to the millisecond: two deaths of one player in the same
            // millisecond give one path, and the later write replaces the file.
            Path savePath = folder.resolve(LocalDateTime.now().format(SAVE_TIME) + ".nbt");
            Files.writeString(savePath, player.method_5647(new class_2487()).method_10714());
        } catch (IOException e) {
            // The death still goes ahead, with no save.
            e.printStackTrace();
        }
    }

    public static Path getBackupPath(String playerName) {
        return Path.of("backinv", playerName);
    }

    /** Oldest first; none when the player has no folder. */
    public static List<String> getPlayerSaves(String playerName) throws IOException {
        Path folder = getBackupPath(playerName);
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        // The timestamp fields are fixed width, zero padded and largest first, so string order is
        // time order (hour 09 sorts before hour 10). Other files are skipped, and the try block
        // closes the stream.
        try (Stream<Path> files = Files.list(folder)) {
            return files.map(file -> file.getFileName().toString())
                    .filter(name -> name.endsWith(".nbt"))
                    .map(name -> name.substring(0, name.length() - ".nbt".length()))
                    .sorted()
                    .toList();
        }
    }

    /** A save that can't be read is logged. */
    public static void loadPlayerInventory(class_3222 target, String save) {
        try {
            Path savePath = getBackupPath(target.method_7334().getName()).resolve(save + ".nbt");
            // Only the Inventory list of compound entries (tag type 10) is used; the saved Pos and
            // Dimension are ignored here.
            class_2487 loadedNbt = class_2522.method_10718(Files.readString(savePath));
            target.method_31548().method_7397(loadedNbt.method_10554("Inventory", 10));
        } catch (IOException | CommandSyntaxException e) {
            e.printStackTrace();
        }
    }
}
