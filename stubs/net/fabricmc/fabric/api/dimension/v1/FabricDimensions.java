// Stand-in for Fabric API's FabricDimensions: moves an entity into a world at a target.
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_5454;

import org.apache.logging.log4j.LogManager;

public final class FabricDimensions {
    /**
     * Moves this same object; Fabric API instead copies a non-player entity into another world.
     */
    public static <E extends class_1297> E teleport(E entity, class_3218 destination, class_5454 target) {
        entity.method_37908().method_27909().remove(entity);
        entity.method_51502(destination);
        entity.method_23327(target.field_25879().field_1352, target.field_25879().field_1351, target.field_25879().field_1350);
        entity.method_18799(target.field_25880());
        entity.method_36456(target.field_25881());
        entity.method_36457(target.field_25882());
        destination.method_8649(entity);
        LogManager.getLogger().info("teleported {}", entity);
        return entity;
    }
}
