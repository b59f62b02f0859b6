/*
 * Runs the whole flow once and prints it: the target gets an inventory from SNBT and dies twice.
 * The operator then lists the saves, opens the oldest and presses its three buttons.
 */
package org.mivetra;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** The server's part on the stand-ins: the target dies twice, then the operator uses /backinv. */
public class Example {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_3222 operator = server.addPlayer("Operator");
        class_3222 target = server.addPlayer("Target");
        // Slot bytes 100 and 103 are boots and helmet, and -106 is the offhand's 150 as a signed
        // byte.
        String items = "{Inventory:[{Slot:0b,id:\"minecraft:diamond_sword\",Count:1b},{Slot:12b,id:\"minecraft:bread\",Count:9b},"
                + "{Slot:100b,id:\"minecraft:iron_boots\",Count:1b},{Slot:103b,id:\"minecraft:iron_helmet\",Count:1b},{Slot:-106b,id:\"minecraft:shield\",Count:1b}]}";
        target.method_31548().method_7397(class_2522.method_10718(items).method_10554("Inventory", 10));
        target.method_14251(world(server, "the_nether"), -120.5, 64.25, -33.7, 90, 10);
        target.method_5768();
        // The pause puts the two deaths on different milliseconds, so they get separate save
        // names.
        Thread.sleep(5);
        // The first death emptied the inventory, so the second save has only the overworld
        // position.
        target.method_14251(world(server, "overworld"), 8, 70, 8, 0, 0);
        target.method_5768();

        server.method_3734().method_44252(new class_2168(server, operator, "Operator"), "/backinv Target");
        print(operator);
        // List slot 0 is save [1], the nether death that still has the items.
        operator.field_7512.method_7593(0, 0, class_1713.field_7790, operator);
        print(operator);
        // 53 rolls the items back; 52 and 51 between them move target and operator to the saved
        // nether spot.
        for (int slot : new int[] {53, 52, 51}) {
            operator.field_7512.method_7593(slot, 0, class_1713.field_7790, operator);
        }
        // Each player's Inventory, Pos and Dimension after the three clicks.
        for (class_3222 player : new class_3222[] {target, operator}) {
            System.out.println(player.method_7334().getName() + ": " + player.method_5647(new class_2487()));
        }
    }

    static class_3218 world(MinecraftServer server, String id) {
        return server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(id)));
    }

    static void print(class_3222 viewer) {
        System.out.println(viewer.screenTitle.getString());
        class_1277 inventory = viewer.field_7512.method_7629();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (!inventory.method_5438(slot).method_7960()) {
                System.out.println("  " + slot + ": " + inventory.method_5438(slot).method_7953(new class_2487()).method_10714());
            }
        }
    }
}
