// Stand-in for GeckoLib's AnimationController: its name, state handler, triggerable animations and the last one triggered.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation triggeredAnimation;

    /**
     * The animatable and transitionTicks are ignored, though GeckoLib uses transitionTicks to
     * blend animations.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerable.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerable.get(animName);
        if (animation != null) triggeredAnimation = animation;
        return animation != null;
    }

    public RawAnimation getTriggeredAnimation() {
        return triggeredAnimation;
    }

    /**
     * This reruns the handler on each call, while GeckoLib returns the animation set during
     * processing.
     */
    public RawAnimation getCurrentRawAnimation() {
        AnimationState<T> state = new AnimationState<>();
        handler.handle(state);
        return state.animation;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
