// Stand-in for Minecraft 1.20.1's class_238 (util.math.Box): an axis-aligned box.
package net.minecraft;

/**
 * Corners are not sorted per axis, unlike the real Box.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public boolean method_994(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }
}
