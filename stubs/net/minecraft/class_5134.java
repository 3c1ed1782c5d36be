// Stand-in for Minecraft 1.20.1's class_5134 (entity.attribute.EntityAttributes): the vanilla entries the mod names.
package net.minecraft;

public class class_5134 {
    /**
     * Named by field names, not by the game's attribute ids.
     */
    public static final class_1320 field_23716 = new class_1320("field_23716");
    public static final class_1320 field_23718 = new class_1320("field_23718");
    public static final class_1320 field_23719 = new class_1320("field_23719");
    public static final class_1320 field_23724 = new class_1320("field_23724");
    public static final class_1320 field_23725 = new class_1320("field_23725");
}
