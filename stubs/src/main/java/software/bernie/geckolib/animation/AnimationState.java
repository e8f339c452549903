// Stand-in for GeckoLib's AnimationState: the animation a state handler sets.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    RawAnimation animation;

    public PlayState setAndContinue(RawAnimation animation) {
        this.animation = animation;
        return PlayState.CONTINUE;
    }
}
