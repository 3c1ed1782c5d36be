// Stand-in for Minecraft 1.20.1's class_3417 (sound.SoundEvents): the vanilla entries the mod plays.
package net.minecraft;

public class class_3417 {
    /**
     * Named by its field name, not by the game's sound id.
     */
    public static final class_3414 field_14891 = class_3414.method_47908(new class_2960("field_14891"));
    public static final class_3414 field_15152 = class_3414.method_47908(new class_2960("entity.generic.explode"));
}
