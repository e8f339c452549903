// Stand-in for GeckoLib's GeoBlockEntity: triggering marks the animation as triggered on the named controller.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        // Triggers locally on any side; GeckoLib sends server-side triggers to clients instead.
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
