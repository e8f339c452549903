// Stand-in for GeckoLib's AnimationState: the animation a state handler sets.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    RawAnimation animation;

    public AnimationState(T animatable) {
        this.animatable = animatable;
    }

    public T getAnimatable() {
        return animatable;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        this.animation = animation;
        return PlayState.CONTINUE;
    }
}
