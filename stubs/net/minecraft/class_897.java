// Stand-in for Minecraft 1.20.1's class_897 (client.render.entity.EntityRenderer).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract class_2960 method_3931(T entity);

    /**
     * Draws nothing in this stub, unlike Minecraft's renderer, which draws the name label.
     */
    public void method_3936(T entity, float yaw, float tickDelta) {
    }
}
