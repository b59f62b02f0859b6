// Stand-in for Minecraft's RegistryKey: a registry's key and a value's id in it.
package net.minecraft;

public record class_5321(class_5321 registry, class_2960 value) {
    public static class_5321 method_29179(class_5321 registry, class_2960 value) {
        return new class_5321(registry, value);
    }

    public class_2960 method_29177() {
        return value;
    }
}
