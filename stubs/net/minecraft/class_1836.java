// Stand-in for Minecraft 1.20.1's class_1836 (client.item.TooltipContext).
package net.minecraft;

public interface class_1836 {
}
