// Stand-in for Minecraft 1.20.1's class_5454 (world.TeleportTarget): where and how an entity arrives.
package net.minecraft;

public record class_5454(class_243 field_25879, class_243 field_25880, float field_25881, float field_25882) {
}
