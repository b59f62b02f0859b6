// Stand-in for Minecraft's PlayerEntity, with the Entity members that the mod calls: profile,
// inventory, open screen, world, position and facing, NBT and death.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.kyori.adventure.nbt.BinaryTagTypes;
import net.kyori.adventure.nbt.DoubleBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.server.MinecraftServer;

public abstract class class_1657 extends class_1309 {
    /** currentScreenHandler: the open screen, null when none is. */
    public class_1707 field_7512;
    /** The title of the open screen, as the player sees it. */
    public class_2561 screenTitle;
    private final MinecraftServer server;
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private int syncId;
    class_3218 world;
    double x, y, z;
    float yaw, pitch;

    protected class_1657(MinecraftServer server, class_3218 world, GameProfile profile) {
        this.server = server;
        this.world = world;
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public UUID method_5667() {
        return profile.getId();
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /** writeNbt: Pos, Dimension and Inventory, as the game's player data has them. */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.tag = nbt.tag.put("Pos", ListBinaryTag.of(BinaryTagTypes.DOUBLE, List.of(DoubleBinaryTag.doubleBinaryTag(x),
                        DoubleBinaryTag.doubleBinaryTag(y), DoubleBinaryTag.doubleBinaryTag(z))))
                .putString("Dimension", world.method_27983().method_29177().toString())
                .put("Inventory", inventory.method_7384(new class_2499()).tag);
        return nbt;
    }

    /** kill: a death that ALLOW_DEATH allows drops the whole inventory. */
    public void method_5768() {
        if (ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, new class_1282(), Float.MAX_VALUE)) {
            inventory.method_5448();
        }
    }

    /** openHandledScreen: closes the open screen, then builds the new one at once. */
    public void method_17355(class_747 factory) {
        if (field_7512 != null) {
            field_7512.method_7595(this);
            field_7512 = null;
        }
        field_7512 = factory.baseFactory().createMenu(++syncId, inventory, this);
        screenTitle = factory.method_5476();
    }
}
