// Stand-in for Minecraft's ServerCommandSource: who runs a command, a player or the console.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    /** The errors sent to this source, in order. */
    public final List<String> errors = new ArrayList<>();
    private final MinecraftServer server;
    private final class_3222 player;
    private final String name;

    public class_2168(MinecraftServer server, class_3222 player, String name) {
        this.server = server;
        this.player = player;
        this.name = name;
    }

    /** getPlayer: null for the console. */
    public class_3222 method_44023() {
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    /** sendError: prints the message with whom it goes to, and keeps it. */
    public void method_9213(class_2561 message) {
        System.out.println("[error to " + name + "] " + message.getString());
        errors.add(message.getString());
    }
}
