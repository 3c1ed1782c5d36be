// Stand-in for GeckoLib 4's DefaultAnimations: the spawn controller.
package software.bernie.geckolib.constant;

import java.util.function.Function;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public final class DefaultAnimations {
    public static final RawAnimation SPAWN = RawAnimation.begin().thenPlay("misc.spawn");

    /** Plays misc.spawn while the object's age in ticks is under the given count. */
    public static <T extends GeoEntity> AnimationController<T> getSpawnController(T animatable, Function<AnimationState<T>, Object> objectSupplier, int ticks) {
        return new AnimationController<>(animatable, "Spawn", 0, state ->
                animatable.getTick(objectSupplier.apply(state)) < ticks ? state.setAndContinue(SPAWN) : PlayState.STOP);
    }
}
