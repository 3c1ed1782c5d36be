// Stand-in for Minecraft 1.20.1's class_5617 (client.render.entity.EntityRendererFactory) and its context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** What a renderer is made with; the renderers here need nothing from it. */
    class class_5618 {
    }
}
