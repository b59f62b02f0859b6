// Stand-in for Minecraft's NbtCompound, kept as an adventure-nbt compound.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.NumberBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

public class class_2487 {
    CompoundBinaryTag tag;

    public class_2487() {
        this(CompoundBinaryTag.empty());
    }

    class_2487(CompoundBinaryTag tag) {
        this.tag = tag;
    }

    /** getInt: reads any number tag, 0 when there is none. */
    public int method_10550(String key) {
        return tag.get(key) instanceof NumberBinaryTag number ? number.intValue() : 0;
    }

    public void method_10569(String key, int value) {
        tag = tag.putInt(key, value);
    }

    public String method_10558(String key) {
        return tag.getString(key);
    }

    /** getList: empty when the key holds no list of that element type. */
    public class_2499 method_10554(String key, int type) {
        ListBinaryTag list = tag.getList(key);
        return new class_2499(list.elementType().id() == type ? list : ListBinaryTag.empty());
    }

    /** asString: the compound as SNBT text. */
    public String method_10714() {
        try {
            return TagStringIO.get().asString(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return method_10714();
    }
}
