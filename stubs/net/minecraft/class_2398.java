// Stand-in for Minecraft 1.20.1's class_2398 (particle.ParticleTypes): the vanilla entries the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11207 = new class_2394("field_11207");
    public static final class_2394 field_11236 = new class_2394("field_11236");
    public static final class_2394 field_17909 = new class_2394("field_17909");
    public static final class_2394 field_29644 = new class_2394("field_29644");
}
