// Stand-in for Minecraft 1.20.1's class_2943 (entity.data.TrackedDataHandlerRegistry).
package net.minecraft;

public class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>("boolean");
    public static final class_2941<class_2338> field_13324 = new class_2941<>("block_pos");
    public static final class_2941<String> field_13326 = new class_2941<>("string");
}
