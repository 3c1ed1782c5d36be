// Stand-in for Minecraft 1.20.1's class_3965 (util.hit.BlockHitResult): a ray that hit a block face.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;

    /**
     * Drops blockPos and insideBlock, which the game keeps.
     */
    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.side = side;
    }

    public class_2350 method_17780() {
        return side;
    }

    @Override
    public class_240 method_17783() {
        return class_240.field_1332;
    }
}
