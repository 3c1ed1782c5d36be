// Stand-in for Minecraft 1.20.1's class_636 (client.network.ClientPlayerInteractionManager): the player's item uses, client side and then server side.
package net.minecraft;

public class class_636 {
    /** Uses the stack in the hand on the client, then on the server twin; an item cooling down is not used. */
    public class_1269 method_2919(class_746 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (player.method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        stack.method_7909().method_7836(player.method_37908(), player, hand);
        // This calls the server side directly; the real one sends a packet.
        return stack.method_7909().method_7836(player.twin.method_37908(), player.twin, hand).method_5467();
    }

    /**
     * Uses the stack in the hand on the block the player looks at. Only the server side runs: the client twin holds
     * the server's own stacks, so a client-side run would spend them twice.
     */
    public class_1269 method_2896(class_746 player, class_1268 hand) {
        return player.method_5998(hand).method_7909().method_7884(new class_1838(player.twin, hand));
    }
}
