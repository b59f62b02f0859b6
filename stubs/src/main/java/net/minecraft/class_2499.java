// Stand-in for Minecraft's NbtList, kept as an adventure-nbt list.
package net.minecraft;

import net.kyori.adventure.nbt.ListBinaryTag;

public class class_2499 {
    ListBinaryTag tag;

    public class_2499() {
        this(ListBinaryTag.empty());
    }

    class_2499(ListBinaryTag tag) {
        this.tag = tag;
    }

    public int size() {
        return tag.size();
    }

    /**
     * Edits to the result miss this list here; Minecraft returns the element itself.
     */
    public class_2487 method_10602(int index) {
        return new class_2487(tag.getCompound(index));
    }

    public double method_10611(int index) {
        return tag.getDouble(index);
    }
}
