// Stand-in for Minecraft 1.20.1's class_8080 (entity.LimbAnimator): eases limb speed toward a target and advances the swing.
package net.minecraft;

public class class_8080 {
    private float speed;
    private float pos;

    public void method_48568(float speed, float multiplier) {
        this.speed += (speed - this.speed) * multiplier;
        this.pos += this.speed;
    }
}
