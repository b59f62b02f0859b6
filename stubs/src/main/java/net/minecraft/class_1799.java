// Stand-in for Minecraft's ItemStack: an item id, a count and an optional tag.
package net.minecraft;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(CompoundBinaryTag.empty());

    private final CompoundBinaryTag nbt;

    private class_1799(CompoundBinaryTag nbt) {
        this.nbt = nbt;
    }

    /** fromNbt: reads id, Count and tag. */
    public static class_1799 method_7915(class_2487 nbt) {
        // Any id string is kept; Minecraft's fromNbt turns an unregistered id into air, an empty
        // stack.
        CompoundBinaryTag stack = CompoundBinaryTag.empty()
                .putString("id", nbt.method_10558("id"))
                .putByte("Count", (byte) nbt.method_10550("Count"));
        BinaryTag tag = nbt.tag.get("tag");
        return new class_1799(tag == null ? stack : stack.put("tag", tag));
    }

    public class_2487 method_7953(class_2487 nbt) {
        nbt.tag = nbt.tag.put(this.nbt);
        return nbt;
    }

    public boolean method_7960() {
        return nbt.getByte("Count") <= 0 || nbt.getString("id").equals("minecraft:air");
    }
}
