// Stand-in for GeckoLib 4's AnimationState: what a controller's handler sees for one render.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoEntity> {
    private final T animatable;
    private AnimationController<T> controller;

    /**
     * Keeps only the animatable, unlike GeckoLib, which also keeps the limb swing, partial tick
     * and moving flag.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
    }

    public T getAnimatable() {
        return animatable;
    }

    AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }

    public void resetCurrentAnimation() {
        controller.forceAnimationReset();
    }
}
