// Stand-in for Minecraft's StringNbtReader: parses SNBT text through adventure-nbt.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;

import net.kyori.adventure.nbt.TagStringIO;

public class class_2522 {
    public static class_2487 method_10718(String snbt) throws CommandSyntaxException {
        try {
            return new class_2487(TagStringIO.get().asCompound(snbt));
        } catch (IOException e) {
            // The message text is adventure-nbt's, not Minecraft's own SNBT parse errors.
            throw new CommandSyntaxException(e.getMessage());
        }
    }
}
