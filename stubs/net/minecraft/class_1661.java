// Stand-in for Minecraft 1.20.1's class_1661 (entity.player.PlayerInventory): 36 main slots, the selected one, and the off hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public class_1799 offHand = class_1799.field_8037;
    public int field_7545;

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    /** Tops up a stack of the same item (neither with NBT) or takes the first empty slot; false when it finds no room. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        for (class_1799 slot : field_7547) {
            // The whole stack must fit; the game also adds part and merges equal NBT.
            if (slot.method_31574(stack.method_7909()) && slot.method_7969() == null && stack.method_7969() == null
                    && slot.method_7947() + stack.method_7947() <= slot.method_7909().method_7882()) {
                slot.method_7939(slot.method_7947() + stack.method_7947());
                stack.method_7939(0);
                return true;
            }
        }
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
                return true;
            }
        }
        return false;
    }
}
