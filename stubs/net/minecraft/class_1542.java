// Stand-in for Minecraft 1.20.1's class_1542 (entity.ItemEntity): a dropped stack that a player within reach picks up once its delay is over.
package net.minecraft;

import org.apache.logging.log4j.LogManager;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_23327(x, y, z);
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Unlike the game's item entity, this never falls, despawns or merges with nearby stacks.
        if (pickupDelay > 0) {
            pickupDelay--;
            return;
        }
        for (class_1297 entity : method_37908().method_8335(this, method_5829().method_1009(1.0, 0.5, 1.0))) {
            if (entity instanceof class_3222 player && player.method_31548().method_7394(stack)) {
                LogManager.getLogger().info("{} picked up {}", player.method_5477().getString(), stack);
                method_31472();
                return;
            }
        }
    }
}
