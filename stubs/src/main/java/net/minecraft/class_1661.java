// Stand-in for Minecraft's PlayerInventory: slots 0-35 main (0-8 hotbar), 36-39 armor from boots
// to helmet, 40 the offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }

    /** writeNbt: each stack with its Slot byte, 0-35 main, 100-103 armor, 150 the offhand. */
    public class_2499 method_7384(class_2499 list) {
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) {
                class_2487 item = method_5438(i).method_7953(new class_2487());
                item.tag = item.tag.putByte("Slot", (byte) (i < 36 ? i : i < 40 ? i + 64 : 150));
                list.tag = list.tag.add(item.tag);
            }
        }
        return list;
    }

    /** readNbt: empties the inventory, then puts each stack back at its Slot. */
    public void method_7397(class_2499 list) {
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 item = list.method_10602(i);
            int slot = item.method_10550("Slot") & 255;
            int index = slot < 36 ? slot : slot >= 100 && slot < 104 ? slot - 64 : slot == 150 ? 40 : -1;
            class_1799 stack = class_1799.method_7915(item);
            if (index >= 0 && !stack.method_7960()) {
                method_5447(index, stack);
            }
        }
    }
}
