// Stand-in for Minecraft 1.20.1's class_746 (client.network.ClientPlayerEntity): the client twin of a server player, holding the same stacks.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 twin;

    public class_746(class_1937 clientWorld, class_3222 twin) {
        super(clientWorld, twin.method_5477().getString());
        this.twin = twin;
        this.uuid = twin.method_5667();
        this.inventory = twin.method_31548();
        this.cooldowns = twin.method_7357();
    }
}
