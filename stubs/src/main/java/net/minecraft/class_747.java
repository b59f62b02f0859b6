// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory: a screen factory with its title.
package net.minecraft;

public record class_747(class_1270 baseFactory, class_2561 name) {
    public class_2561 method_5476() {
        return name;
    }
}
