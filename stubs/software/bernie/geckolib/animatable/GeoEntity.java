// Stand-in for GeckoLib 4's GeoEntity: an entity with animation controllers.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoEntity {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** The entity's age in ticks. */
    default double getTick(Object entity) {
        return ((class_1297) entity).field_6012;
    }
}
