// Stand-in for Minecraft 1.20.1's class_2941 (entity.data.TrackedDataHandler): the kind of a tracked value.
package net.minecraft;

public record class_2941<T>(String name) {
}
