// Stand-in for Minecraft 1.20.1's class_1309 (entity.LivingEntity): health, damage, death and the two hands.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0F;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133();
    }

    public abstract class_1799 method_5998(class_1268 hand);

    public abstract void method_6122(class_1268 hand, class_1799 stack);

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public float method_6032() {
        return health;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    /** Takes the damage on the server; reaching 0 health is death. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || health <= 0) {
            return false;
        }
        // The full amount always lands here, with no armor, resistance or the game's short
        // invulnerability after a hit.
        health = Math.max(0, health - amount);
        if (health <= 0) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }
}
