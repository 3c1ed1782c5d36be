// Stand-in for Minecraft 1.20.1's class_3222 (server.network.ServerPlayerEntity): a player on the integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.field_13987 = new class_3244(server, this);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }
}
