// Stand-in for Minecraft's ServerWorld: a world known by its registry key.
package net.minecraft;

public record class_3218(class_5321 key) {
    public class_5321 method_27983() {
        return key;
    }
}
