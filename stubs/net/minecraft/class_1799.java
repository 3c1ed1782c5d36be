// Stand-in for Minecraft 1.20.1's class_1799 (item.ItemStack): an item, a count and an optional NBT tag.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private static final class_2960 AIR = new class_2960("air");

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_7923.field_41178.method_10223(AIR) : item;
    }

    public boolean method_7960() {
        return item == null || count <= 0 || item == class_7923.field_41178.method_10223(AIR);
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    /**
     * Gives the count and the id the item registry returns, where the real ItemStack gives the
     * count and the item's own toString, which is only the id's path.
     */
    @Override
    public String toString() {
        return count + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
