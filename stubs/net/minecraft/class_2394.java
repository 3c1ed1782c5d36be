// Stand-in for Minecraft 1.20.1's class_2394 (particle.ParticleEffect).
package net.minecraft;

public record class_2394(String name) {
}
