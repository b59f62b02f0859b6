// Stand-in for Minecraft's Identifier: namespace:path.
package net.minecraft;

public record class_2960(String id) {
    /** tryParse: the namespace is minecraft when none is given; null for an invalid id. */
    public static class_2960 method_12829(String id) {
        String full = id.contains(":") ? id : "minecraft:" + id;
        return full.matches("[a-z0-9_.-]+:[a-z0-9_./-]+") ? new class_2960(full) : null;
    }

    @Override
    public String toString() {
        return id;
    }
}
