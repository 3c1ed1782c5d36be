// Stand-in for Minecraft 1.20.1's class_6395 (client.item.ClampedModelPredicateProvider): a number an item model can switch on.
package net.minecraft;

@FunctionalInterface
public interface class_6395 {
    float call(class_1799 stack, class_1937 world, class_1309 entity, int seed);
}
