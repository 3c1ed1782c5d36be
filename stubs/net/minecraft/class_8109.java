// Stand-in for Minecraft 1.20.1's class_8109 (entity.damage.DamageSources).
package net.minecraft;

public class class_8109 {
    private final class_1282 generic = new class_1282("generic");

    public class_1282 method_48830() {
        return generic;
    }
}
