// Stand-in for Minecraft 1.20.1's class_1268 (util.Hand).
package net.minecraft;

public enum class_1268 {
    field_5808, // MAIN_HAND
    field_5810  // OFF_HAND
}
