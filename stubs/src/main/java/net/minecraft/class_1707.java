// Stand-in for Minecraft's GenericContainerScreenHandler: a chest screen over an inventory.
package net.minecraft;

public abstract class class_1707 {
    private final class_1277 inventory;

    public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1277 inventory, int rows) {
        this.inventory = inventory;
    }

    public class_1277 method_7629() {
        return inventory;
    }

    /**
     * Does nothing here; Minecraft's ScreenHandler moves stacks on a click.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {
    }
}
