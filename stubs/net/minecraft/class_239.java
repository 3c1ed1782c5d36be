// Stand-in for Minecraft 1.20.1's class_239 (util.hit.HitResult): where a ray stopped.
package net.minecraft;

public abstract class class_239 {
    protected final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }

    public class_243 method_17784() {
        return pos;
    }

    public abstract class_240 method_17783();

    /**
     * Minecraft's third type, for entities, is absent here.
     */
    public enum class_240 {
        field_1331, // MISS
        field_1332  // BLOCK
    }
}
