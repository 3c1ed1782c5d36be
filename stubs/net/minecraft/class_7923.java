// Stand-in for Minecraft 1.20.1's class_7923 (registry.Registries): the registries the mod writes to.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>("air");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("pig");
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();

    static {
        // The empty item: an ItemStack of air is empty.
        class_2378.method_10230(field_41178, new class_2960("air"), new class_1792(new class_1792.class_1793()));
    }
}
