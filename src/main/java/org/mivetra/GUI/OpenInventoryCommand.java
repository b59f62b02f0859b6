/*
 * Opens a six-row chest menu showing one stored backup of a named player's inventory. The backup
 * is chosen by a 1-based save number from a command, or by a 0-based index from the save list
 * menu. executeOpenInv converts the command arguments and calls openDoubleChest, which registers a
 * factory that builds CustomScreenHandler when the menu is created. The handler reads the chosen
 * .nbt backup through BackInv and lays the saved items into slots 0–35 and 45–49. It also places
 * three action items, and clicking them restores the backup, teleports the target player, or
 * teleports the viewer to the saved position and dimension.
 */
package org.mivetra.GUI;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2191;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2522;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_747;
import net.minecraft.class_7924;

import org.mivetra.BackInv;

public class OpenInventoryCommand {

    /**
     * Only the first profile of the player argument is used, and the save argument is 1-based, so
     * "3" becomes index 2. Returns 1 once the menu open is requested. Returns 0 when the source
     * has no player, or when any exception is raised inside the try; in that case the exception
     * message is also sent back to the source as an error.
     */
    public static int executeOpenInv(CommandContext<class_2168> context) throws CommandSyntaxException {
        Collection<GameProfile> gameProfiles = class_2191.method_9330(context, "player");
        GameProfile profile = gameProfiles.iterator().next();
        String targetPlayerName = profile.getName();

        String saveNumber = StringArgumentType.getString(context, "save");
        int index = Integer.parseInt(saveNumber)-1;

        try {

            class_3222 player = context.getSource().method_44023();
            if (player == null) {
                return 0;
            }

            openDoubleChest(player, targetPlayerName, index);

            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error executing command: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * The factory lambda cannot throw checked exceptions, so IOException and
     * CommandSyntaxException from loading the save are rethrown wrapped in RuntimeException. The
     * title joins a fixed formatted prefix, the 1-based save number, a run of spaces and the
     * target name.
     */
    public static void openDoubleChest(class_3222 player, String targetPlayerName, int saveIndex) {
        player.method_17355(new class_747((syncId, inv, p) -> {
            try {
                return new CustomScreenHandler(syncId, inv, targetPlayerName, saveIndex); // Pass the target name and save index
            } catch (IOException e) {
                throw new RuntimeException(e);
            } catch (CommandSyntaxException e) {
                throw new RuntimeException(e);
            }
        }, class_2561.method_43470("\u00a7f\u0151\u0150\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u00a7a\u00a7l" + (saveIndex + 1)     +"                                  \u00a72\u00a7l"+targetPlayerName)));
    }

    /**
     * Holds one backup for the lifetime of the menu. The save file name, position list and
     * dimension string are captured once in the constructor and reused by every click.
     */
    public static class CustomScreenHandler extends class_1707 {
        private final class_1277 inventory;
        private final class_1657 player;
        private final String targetPlayerName; // Store the target player name
        private final int saveIndex; // Store the selected save index
        /**
         * Pos is read as a list of doubles (tag type 6), and indexes 0, 1 and 2 are used as x, y
         * and z by both the lore and the teleports.
         */
        private final class_2499 Pos;
        private final String selectedSave;
        private final String Dimension;

        /**
         * The save is taken as saves.get(saveIndex) from BackInv.getPlayerSaves, so the index must
         * follow that list's order, the same order the list menu uses. A missing file throws
         * IOException, which the factory wraps.
         */
        public CustomScreenHandler(int syncId, class_1661 playerInventory, String targetPlayerName, int saveIndex) throws IOException, CommandSyntaxException {
            super(class_3917.field_17327, syncId, playerInventory, new class_1277(54), 6);
            this.targetPlayerName = targetPlayerName;
            this.saveIndex = saveIndex;
            this.player = playerInventory.field_7546;
            // The container handed to super is read back so its slots can be written directly
            // below.
            this.inventory = (class_1277) this.method_7629();

            // Load the save data based on the saveIndex
            List<String> saves = BackInv.getPlayerSaves(targetPlayerName);
            this.selectedSave = saves.get(saveIndex);
            Path savePath = BackInv.getBackupPath(targetPlayerName).resolve(selectedSave + ".nbt");

            if (!Files.exists(savePath)) {
                throw new IOException("Save file not found");
            }

            String nbtData = Files.readString(savePath);
            class_2487 loadedNbt = class_2522.method_10718(nbtData);
            // Each Inventory entry is a compound tag (type 10) carrying its own Slot number.
            class_2499 inventoryList = loadedNbt.method_10554("Inventory", 10);
            this.Pos = loadedNbt.method_10554("Pos", 6);
            this.Dimension = loadedNbt.method_10558("Dimension");

            // After the remapping below, the 41 entries are 0–35 for the main inventory and
            // hotbar, 36–39 for armor and 40 for the offhand.
            class_1799[] items = new class_1799[41];

            // Deserialize the inventory NBT into ItemStack array
            for (int i = 0; i < inventoryList.size(); i++) {
                class_2487 itemTag = inventoryList.method_10602(i);
                int slot = itemTag.method_10550("Slot");

                // Example: a helmet tagged Slot 103 is rewritten to 39 and lands in items[39]. The
                // rewritten number is stored back into the tag before the stack is built, and any
                // slot still outside 0–40 is skipped.
                if (slot == 100) { slot = 36; } // Boots
                else if (slot == 101) { slot = 37; }
                else if (slot == 102) { slot = 38; }
                else if (slot == 103) { slot = 39; }
                else if (slot == -106) { slot = 40; } // Offhand
                itemTag.method_10569("Slot", slot); // Normalize the slot

                if (slot >= 0 && slot <= 40) {
                    items[slot] = class_1799.method_7915(itemTag);
                }
            }
            // Display player inventory in the first four rows (slots 0-35)
            for (int i = 9; i < 36; i++) {
                this.inventory.method_5447(i - 9, items[i] != null ? items[i] : class_1799.field_8037); // Main inventory
            }
            for (int i = 0; i < 9; i++) {
                this.inventory.method_5447(i+27, items[i] != null ? items[i] : class_1799.field_8037); // Hotbar
            }
            // Armor is placed in reverse order along the sixth row, from boots at 48 to helmet at
            // 45, with the offhand next to it at 49.
            this.inventory.method_5447(48, items[36] != null ? items[36] : class_1799.field_8037); // First armor piece (boots)
            this.inventory.method_5447(47, items[37] != null ? items[37] : class_1799.field_8037); // Second armor piece
            this.inventory.method_5447(46, items[38] != null ? items[38] : class_1799.field_8037); // Third armor piece
            this.inventory.method_5447(45, items[39] != null ? items[39] : class_1799.field_8037); // Fourth armor piece (helmet)
            this.inventory.method_5447(49, items[40] != null ? items[40] : class_1799.field_8037); // Offhand item

            // The three action items go in slots 53, 52 and 51, the same numbers handleSpecialSlot
            // checks. Each is written as SNBT text with the save name, target name, coordinates
            // and dimension embedded, then parsed into a stack.
            String rollbackData = "{id:\"minecraft:emerald\",Count:1b,tag:{display:{Name:'{\"text\":\"Откатить " + selectedSave + "\",\"color\":\"green\"}',Lore:['{\"text\":\"Нажмите чтобы откатить инвентарь\",\"color\":\"dark_green\",\"italic\":false}','{\"text\":\"пользователя " + targetPlayerName + " \",\"color\":\"dark_green\",\"italic\":false}']}}}";
            class_2487 rollbackNbt = class_2522.method_10718(rollbackData);
            this.inventory.method_5447(53, class_1799.method_7915(rollbackNbt));

            // Coordinates are floored only for display, so x = -12.7 shows as -13; the teleports
            // use the exact doubles.
            String teleportTargetData = "{id:\"minecraft:gold_ingot\",Count:1b,tag:{display:{Name:'{\"text\":\"Телепортировать " + targetPlayerName + "\",\"color\":\"yellow\"}',Lore:['{\"text\":\"Нажмите чтобы телепортировать пользователя\",\"color\":\"gold\",\"italic\":false}','{\"text\":\"" + targetPlayerName + " на координаты смерти\",\"color\":\"gold\",\"italic\":false}','{\"text\":\"Координаты: " + (int)Math.floor(Pos.method_10611(0)) + " " + (int)Math.floor(Pos.method_10611(1)) + " " + (int)Math.floor(Pos.method_10611(2)) + "\",\"color\":\"gray\",\"italic\":false}','{\"text\":\"Измерение: " + Dimension +"\",\"color\":\"gray\",\"italic\":false}']}}}";
            class_2487 teleportTargetNbt = class_2522.method_10718(teleportTargetData);
            this.inventory.method_5447(52, class_1799.method_7915(teleportTargetNbt));

            String teleportSelfData = "{id:\"minecraft:ender_eye\",Count:1b,tag:{display:{Name:'{\"text\":\"Телепортировать Себя\",\"color\":\"aqua\"}',Lore:['{\"text\":\"Нажмите чтобы телепортировать себя\",\"color\":\"dark_aqua\",\"italic\":false}','{\"text\":\"на координаты смерти " + targetPlayerName + "\",\"color\":\"dark_aqua\",\"italic\":false}','{\"text\":\"Координаты: " + (int)Math.floor(Pos.method_10611(0)) + " " + (int)Math.floor(Pos.method_10611(1)) + " " + (int)Math.floor(Pos.method_10611(2)) + "\",\"color\":\"gray\",\"italic\":false}','{\"text\":\"Измерение: " + Dimension +"\",\"color\":\"gray\",\"italic\":false}']}}}";
            class_2487 teleportSelfNbt = class_2522.method_10718(teleportSelfData);
            this.inventory.method_5447(51, class_1799.method_7915(teleportSelfNbt));

        }

        /**
         * Returning true unconditionally means no player is ever refused use of this menu.
         */
        @Override
        public boolean method_7597(class_1657 player) {
            return true;
        }

        @Override
        public class_1799 method_7601(class_1657 player, int slot) {
            handleSpecialSlot(slot,targetPlayerName,selectedSave,Dimension,Pos);
            return class_1799.field_8037;
        }

        @Override
        public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
            handleSpecialSlot(slotIndex,targetPlayerName,selectedSave,Dimension,Pos);
        }

        @Override
        public void method_7595(class_1657 player) {
            super.method_7595(player);
        }

        /**
         * Looks up the online target by name and the world for the saved dimension on every call,
         * even for non-action slots. Slot 53 passes the target and save name to
         * BackInv.loadPlayerInventory. Slot 52 teleports the target and slot 51 teleports the
         * viewer, each to the saved position while keeping the mover's current yaw and pitch.
         * Slots 52 and 53 do nothing when the target is not online.
         */
        private void handleSpecialSlot(int slot,String targetPlayerName,String selectedSave, String Dimension, class_2499 Pos) {
            class_3222 targetPlayer = player.method_5682().method_3760().method_14566(targetPlayerName);
            class_3218 targetWorld = player.method_5682().method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(Dimension)));
            if (slot == 53 && player instanceof class_3222 && targetPlayer != null) {
                BackInv.loadPlayerInventory(targetPlayer,selectedSave);
            } else if (slot == 52 && player instanceof class_3222 && targetPlayer != null) {
                    targetPlayer.method_14251(targetWorld,
                            Pos.method_10611(0),
                            Pos.method_10611(1),
                            Pos.method_10611(2),
                            targetPlayer.method_36454(), // Сохраняем текущий угол по горизонтали
                            targetPlayer.method_36455());
            } else if (slot == 51 && player instanceof class_3222) {
                // The viewer is fetched again from the server's player list to get the typed
                // player that the teleport call takes.
                class_3222 viewer = player.method_5682().method_3760().method_14602(player.method_5667());
                viewer.method_14251(targetWorld,
                        Pos.method_10611(0),
                        Pos.method_10611(1),
                        Pos.method_10611(2),
                        player.method_36454(), // Сохраняем текущий угол по горизонтали
                        player.method_36455());

            }
        }


    }
}
