// Stand-in for Minecraft's SimpleInventory: a fixed number of item slots.
package net.minecraft;

import java.util.Arrays;

public class class_1277 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        method_5448();
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /**
     * Out-of-range slots throw here; SimpleInventory's getStack returns the empty stack.
     */
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public int method_5439() {
        return stacks.length;
    }

    public void method_5448() {
        Arrays.fill(stacks, class_1799.field_8037);
    }
}
