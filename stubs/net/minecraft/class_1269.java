// Stand-in for Minecraft 1.20.1's class_1269 (util.ActionResult).
package net.minecraft;

public enum class_1269 {
    field_5812, // SUCCESS
    field_5811, // PASS
    field_5814  // FAIL
}
