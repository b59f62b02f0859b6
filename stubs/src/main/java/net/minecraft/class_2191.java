// Stand-in for Minecraft's GameProfileArgumentType: one word, the name of an online player.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2191 implements ArgumentType<String> {
    public static class_2191 method_9329() {
        return new class_2191();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    /** getProfileArgument: the profile of the online player of that name. */
    public static Collection<GameProfile> method_9330(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String playerName = context.getArgument(name, String.class);
        class_3222 player = context.getSource().method_9211().method_3760().method_14566(playerName);
        if (player == null) {
            throw new CommandSyntaxException("Unknown player");
        }
        return List.of(player.method_7334());
    }
}
