// Stand-in for Minecraft 1.20.1's class_2350 (util.math.Direction).
package net.minecraft;

public enum class_2350 {
    field_11033, // DOWN
    field_11036, // UP
    field_11043, // NORTH (-Z)
    field_11035, // SOUTH (+Z)
    field_11039, // WEST (-X)
    field_11034  // EAST (+X)
}
