// Stand-in for Minecraft 1.20.1's class_3532 (util.math.MathHelper).
package net.minecraft;

public class class_3532 {
    public static double method_33825(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
