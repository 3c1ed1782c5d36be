// Stand-in for Minecraft 1.20.1's class_2246 (block.Blocks): the default states of the blocks placed here.
package net.minecraft;

public class class_2246 {
    public static final class_2680 field_10124 = new class_2680("air", true);
    public static final class_2680 field_10340 = new class_2680("stone", false);
}
