// Stand-in for GeckoLib 4's AnimationController: runs its handler each render and keeps the animation it plays.
package software.bernie.geckolib.core.animation;

import java.util.Set;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

import org.apache.logging.log4j.LogManager;

public class AnimationController<T extends GeoEntity> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) {
        this(animatable, name, 0, handler);
    }

    /**
     * transitionTickTime is ignored in this stub, unlike GeckoLib, which blends into each new
     * animation over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    /** The animation playing, or null while stopped. */
    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    /**
     * Clears the animation in this stub, unlike GeckoLib, which only flags it to be reloaded.
     */
    public void forceAnimationReset() {
        this.currentAnimation = null;
    }

    /** Runs the handler; an animation the loaded animation file lacks is reported and stops the controller. */
    public void process(AnimationState<T> state, Set<String> knownAnimations) {
        if (handler.handle(state.withController(this)) == PlayState.STOP) {
            currentAnimation = null;
            return;
        }
        if (currentAnimation != null) {
            for (RawAnimation.Stage stage : currentAnimation.getAnimationStages()) {
                if (!knownAnimations.contains(stage.animationName())) {
                    LogManager.getLogger().warn("Unable to find animation: {} for {}", stage.animationName(), animatable);
                    currentAnimation = null;
                    return;
                }
            }
        }
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
