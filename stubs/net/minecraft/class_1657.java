// Stand-in for Minecraft 1.20.1's class_1657 (entity.player.PlayerEntity): inventory, cooldowns, game mode and messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;

public abstract class class_1657 extends class_1309 {
    private final String name;
    protected class_1661 inventory = new class_1661();
    protected class_1796 cooldowns = new class_1796();
    private boolean creative;
    /** Chat messages and action-bar messages the player was sent, oldest first. */
    public final List<class_2561> chat = new ArrayList<>();
    public final List<class_2561> actionBar = new ArrayList<>();

    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public float method_18378(class_4050 pose, class_4048 dimensions) {
        // Fixed for every pose, where the game gives 1.27 when crouching and 0.4 when swimming or
        // gliding.
        return 1.62F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.offHand;
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.field_7547.set(inventory.field_7545, stack);
        } else {
            inventory.offHand = stack;
        }
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public boolean method_7337() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
        LogManager.getLogger().info("[{}] to {}: {}", overlay ? "action bar" : "chat", name, message.getString());
    }

    /** Drops the stack from the player's eyes into the world. */
    public class_1542 method_7328(class_1799 stack, boolean throwRandomly) {
        if (stack.method_7960()) {
            return null;
        }
        // The throw flag is ignored and no motion is given, unlike the game, which tosses the item
        // forward or at random.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
        item.method_6982(40);
        method_37908().method_8649(item);
        return item;
    }
}
