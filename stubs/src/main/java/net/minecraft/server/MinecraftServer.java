// Stand-in for a Minecraft 1.20.1 dedicated server, doing Fabric Loader's part at its start: three
// worlds, the online players, the commands, and the mods named in fabric.mod.json.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private final Map<class_5321, class_3218> worlds = new HashMap<>();

    /** Starts the server: its worlds, each main entrypoint's onInitialize, then the commands. */
    public MinecraftServer() throws IOException, ReflectiveOperationException {
        for (String id : new String[] {"overworld", "the_nether", "the_end"}) {
            class_5321 key = class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(id));
            worlds.put(key, new class_3218(key));
        }
        try (Reader json = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), new class_7157(), class_2170.class_5364.field_25420);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    /** getWorld: null for a key of no world. */
    public class_3218 method_3847(class_5321 key) {
        return worlds.get(key);
    }

    /** getCommandSource: the console's. */
    public class_2168 method_3739() {
        return new class_2168(this, null, "Server");
    }

    /** Joins a player of that name, in the overworld. */
    public class_3222 addPlayer(String name) {
        class_5321 overworld = class_5321.method_29179(class_7924.field_41223, class_2960.method_12829("overworld"));
        class_3222 player = new class_3222(this, worlds.get(overworld), new GameProfile(UUID.randomUUID(), name));
        playerManager.method_14571().add(player);
        return player;
    }
}
