// Stand-in for Minecraft 1.20.1's class_2940 (entity.data.TrackedData): the id of one tracked value of an entity class.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
