/*
 * Shows a paged six-row chest menu listing every stored backup of a named player, with one bone
 * item per save showing its floored coordinates, dimension and save name. OpenGuiList resolves the
 * player argument and opens the menu through openDoubleChest. CustomScreenHandler keeps the save
 * list and the current page, and redraws the 45 save slots and four navigation buttons through
 * loadCurrentPage. A click either changes the page or passes the absolute save index to
 * OpenInventoryCommand.openDoubleChest, which opens that backup.
 */
package org.mivetra.GUI;

import com.mojang.authlib.GameProfile;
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
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_747;

import org.mivetra.BackInv;

public class OpenListSaves {

    /**
     * Slots 0–44 hold saves. The sixth row (45–53) is reserved for navigation, and the click
     * handler relies on that split.
     */
    private static final int ITEMS_PER_PAGE = 45;

    /**
     * Follows the same rules as the single-save command: only the first profile is used, it
     * returns 1 on success, and it returns 0 when the source has no player or an exception occurs
     * in the try. In that case the exception message is sent back as an error.
     */
    public static int OpenGuiList(CommandContext<class_2168> context) throws CommandSyntaxException {
        Collection<GameProfile> gameProfiles = class_2191.method_9330(context, "player");
        GameProfile profile = gameProfiles.iterator().next();
        String targetPlayerName = profile.getName();
        try {

            class_3222 player = context.getSource().method_44023();
            if (player == null) {
                return 0;
            }

            openDoubleChest(player, targetPlayerName);

            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error executing command: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Checked exceptions from building the handler are rethrown wrapped in RuntimeException. The
     * title is a fixed formatted prefix followed by the target name.
     */
    public static void openDoubleChest(class_3222 player, String targetPlayerName) {
        player.method_17355(new class_747((syncId, inv, p) -> {
            try {
                return new CustomScreenHandler(syncId, inv, targetPlayerName); // Pass the target name
            } catch (IOException | CommandSyntaxException e) {
                throw new RuntimeException(e);
            }
        }, class_2561.method_43470("\u00a7f\u0151\u0110\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u0151\u00a72\u00a7l"     +targetPlayerName)));
    }

    public static class CustomScreenHandler extends class_1707 {
        private final class_1277 inventory;
        private final class_1657 player;
        private final String targetPlayerName;
        /**
         * The save names are fetched once, in the constructor, and page is a 0-based index that
         * changes only through the navigation slots.
         */
        private final List<String> saves;
        private int page;

        public CustomScreenHandler(int syncId, class_1661 playerInventory, String targetPlayerName) throws IOException, CommandSyntaxException {
            super(class_3917.field_17327, syncId, playerInventory, new class_1277(54), 6);
            this.targetPlayerName = targetPlayerName;
            this.page = 0;  // Начальная страница
            this.saves = BackInv.getPlayerSaves(targetPlayerName);  // Загружаем сохранения

            this.player = playerInventory.field_7546;
            this.inventory = (class_1277) this.method_7629();
            loadCurrentPage();
        }

        /**
         * Empties every slot, then fills slot i with save startIndex + i. For example, with 100
         * saves, page 2 shows saves 90–99 in slots 0–9. If reading a save file fails, the error is
         * printed and that slot stays empty; a parse failure propagates as CommandSyntaxException.
         */
        private void loadCurrentPage() throws CommandSyntaxException {
            // Очищаем инвентарь для текущей страницы
            for (int i = 0; i < inventory.method_5439(); i++) {
                inventory.method_5447(i, class_1799.field_8037);
            }

            int startIndex = page * ITEMS_PER_PAGE;
            int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, saves.size());

            for (int i = 0; i < endIndex - startIndex; i++) {
                try {
                    String selectedSave = saves.get(startIndex + i);
                    Path savePath = BackInv.getBackupPath(targetPlayerName).resolve(selectedSave + ".nbt");
                    String nbtData = Files.readString(savePath);
                    class_2487 loadedNbt = class_2522.method_10718(nbtData);

                    class_2499 Pos = loadedNbt.method_10554("Pos", 6);
                    String Dimension = loadedNbt.method_10558("Dimension");

                    // Item names show the 1-based absolute position, which matches the 0-based
                    // index the click handler computes for the same slot.
                    String ItemData = "{id:\"minecraft:bone\",Count:1b,tag:{display:{Name:'{\"text\":\"[" + (startIndex + i + 1) + "] dead\"}',Lore:['{\"text\":\"coordinates: " + (int)Math.floor(Pos.method_10611(0)) +" "+(int)Math.floor(Pos.method_10611(1))+" "+(int)Math.floor(Pos.method_10611(2)) + "\",\"color\":\"gray\",\"italic\":false}','{\"text\":\"dimension: " + Dimension +"\",\"color\":\"gray\",\"italic\":false}','{\"text\":\"time: " + selectedSave + "\",\"color\":\"gray\",\"italic\":false}']},CustomModelData:22000000}}";
                    class_2487 itemNbt = class_2522.method_10718(ItemData);
                    inventory.method_5447(i, class_1799.method_7915(itemNbt));  // Заполняем слот снимком
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Добавляем кнопки навигации внизу
            loadNavigationButtons();
        }

        /**
         * The page count rounds up, so 100 saves give ceil(100 / 45) = 3 pages.
         */
        private void loadNavigationButtons() throws CommandSyntaxException {
            int totalPages = (int) Math.ceil((double) saves.size() / ITEMS_PER_PAGE);

            // Добавляем кнопки навигации
            String[] buttonData = {"{id:\"minecraft:iron_ingot\",Count:1b,tag:{display:{Name:'{\"text\":\"<<<\"}',Lore:['{\"text\":\"page: " + (page + 1) + "/" + totalPages + "\",\"color\":\"gray\",\"italic\":false}']},CustomModelData:22000000}}",
                    "{id:\"minecraft:iron_nugget\",Count:1b,tag:{display:{Name:'{\"text\":\" < \"}',Lore:['{\"text\":\"page: " + (page + 1) + "/" + totalPages + "\",\"color\":\"gray\",\"italic\":false}']},CustomModelData:22000000}}",
                    "{id:\"minecraft:gold_nugget\",Count:1b,tag:{display:{Name:'{\"text\":\" > \"}',Lore:['{\"text\":\"page: " + (page + 1) + "/" + totalPages + "\",\"color\":\"gray\",\"italic\":false}']},CustomModelData:22000000}}",
                    "{id:\"minecraft:gold_ingot\",Count:1b,tag:{display:{Name:'{\"text\":\">>>\"}',Lore:['{\"text\":\"page: " + (page + 1) + "/" + totalPages + "\",\"color\":\"gray\",\"italic\":false}']},CustomModelData:22000000}}"};

            // The buttons go in order first, previous, next, last. These slot numbers must match
            // the switch cases in the click handler.
            int[] slots = {46, 47, 51, 52}; // Слоты для кнопок

            for (int i = 0; i < buttonData.length; i++) {
                class_2487 itemNbt = class_2522.method_10718(buttonData[i]);
                inventory.method_5447(slots[i], class_1799.method_7915(itemNbt));
            }
        }

        @Override
        public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
            try {
                // Every bottom-row click is consumed here, and only slots 46, 47, 51 and 52 act.
                // Each move is bounded so page stays within 0 to totalPages - 1; for example, on
                // page 0 of 3, slot 52 jumps to page 2.
                if (slotIndex >= ITEMS_PER_PAGE && slotIndex <= 53) {
                    int totalPages = (int) Math.ceil((double) saves.size() / ITEMS_PER_PAGE);
                    switch (slotIndex){
                        case 46 -> { if (page > 0) { page = 0; loadCurrentPage(); } }
                        case 47 -> { if (page > 0) { page--; loadCurrentPage(); } }
                        case 51 -> { if (page < totalPages - 1) { page++; loadCurrentPage(); } }
                        case 52 -> { if (page < totalPages - 1) { page = totalPages - 1; loadCurrentPage(); } }
                    }
                    return;
                }
                // Converts the display slot to an absolute 0-based save index; for example, slot 4
                // on page 1 is save 49. Empty slots past the last save do nothing.
                if (!saves.isEmpty() && slotIndex < ITEMS_PER_PAGE && slotIndex >= 0) {
                    int actualIndex = slotIndex + page * ITEMS_PER_PAGE;
                    if (actualIndex < saves.size()) {
                        OpenInventoryCommand.openDoubleChest((class_3222) player, targetPlayerName, actualIndex);
                    }
                }
            } catch (CommandSyntaxException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Returning true unconditionally means no player is ever refused use of this menu.
         */
        @Override
        public boolean method_7597(class_1657 player) {
            return true;
        }

        /**
         * Returns an empty stack and, unlike the single-save view, runs no slot action.
         */
        @Override
        public class_1799 method_7601(class_1657 player, int slot) {
            return class_1799.field_8037;
        }
    }
}
