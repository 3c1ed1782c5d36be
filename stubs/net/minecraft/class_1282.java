// Stand-in for Minecraft 1.20.1's class_1282 (entity.damage.DamageSource).
package net.minecraft;

public record class_1282(String name) {
}
