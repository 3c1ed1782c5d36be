// Stand-in for Minecraft 1.20.1's class_2680 (block.BlockState).
package net.minecraft;

public record class_2680(String name, boolean method_45474) {
}
