// Stand-in for Minecraft 1.20.1's class_1297 (entity.Entity): position, motion, rotation, age, tracked data and life of an entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;

    private final int id = ++nextId;
    private final class_4048 dimensions;
    private final float standingEyeHeight;
    private class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    private class_238 boundingBox;
    private boolean removed;
    private boolean sneaking;

    public double field_6014;
    public double field_6036;
    public double field_5969;
    public int field_6012;
    public boolean field_6037;
    protected final class_2945 field_6011 = new class_2945();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
        this.dimensions = type.method_18386();
        method_23327(0, 0, 0);
        method_5693();
        this.standingEyeHeight = method_18378(class_4050.field_18076, dimensions);
    }

    protected void method_5693() {
    }

    protected void method_5749(class_2487 nbt) {
    }

    protected void method_5652(class_2487 nbt) {
    }

    /** One tick of the entity's own logic; the world keeps the previous position before calling it. */
    public void method_5773() {
        // Here the tick itself counts the age; in the game the world's entity tick raises it
        // before calling tick.
        field_6012++;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        // Gives the simple class name, where the game gives the custom name or else the entity
        // type's name.
        return class_2561.method_43470(getClass().getSimpleName());
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_51502(class_1937 world) {
        this.world = world;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_31472() {
        // Only sets the flag; the game's discard also takes the entity out of its world.
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public class_4050 method_18376() {
        return class_4050.field_18076;
    }

    public float method_18378(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.85F;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public class_243 method_33571() {
        return pos.method_1031(0, standingEyeHeight, 0);
    }

    public void method_23327(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
        this.boundingBox = method_33332();
    }

    protected class_238 method_33332() {
        double w = dimensions.field_18067 / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w,
                pos.field_1352 + w, pos.field_1351 + dimensions.field_18068, pos.field_1350 + w);
    }

    public class_238 method_5829() {
        return boundingBox;
    }

    public double method_5649(double x, double y, double z) {
        return pos.method_1020(new class_243(x, y, z)).method_1027();
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5762(double x, double y, double z) {
        method_18799(velocity.method_1031(x, y, z));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_5720() {
        return class_243.method_1030(pitch, yaw);
    }

    public class_243 method_5828(float tickDelta) {
        // The tick delta is ignored; the game blends the previous and current rotation by it.
        return method_5720();
    }

    @Override
    public String toString() {
        return method_5477().getString() + " at " + pos + " in " + world.method_27983().method_29177();
    }
}
