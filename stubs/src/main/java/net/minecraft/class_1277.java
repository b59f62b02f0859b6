// Stand-in for Minecraft's SimpleInventory: a fixed number of item slots.
package net.minecraft;

import java.util.Arrays;

public class class_1277 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        method_5448();
    }

    /** setStack */
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /** getStack */
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    /** size */
    public int method_5439() {
        return stacks.length;
    }

    /** clear */
    public void method_5448() {
        Arrays.fill(stacks, class_1799.field_8037);
    }
}
