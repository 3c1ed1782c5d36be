// Stand-in for Minecraft 1.20.1's class_124 (util.Formatting): the text colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1077, // DARK_GREEN
    field_1060, // GREEN
    field_1075, // AQUA
    field_1061  // RED
}
