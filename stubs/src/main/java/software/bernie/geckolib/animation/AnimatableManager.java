// Stand-in for GeckoLib's AnimatableManager: the controllers an animatable registers.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        registrar.controllers().forEach(c -> controllers.put(c.getName(), c));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }

    /**
     * A null controller name triggers nothing here, while GeckoLib then tries every controller
     * until one accepts.
     */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<?> controller = controllers.get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) {
            controllers.addAll(List.of(added));
            return this;
        }
    }
}
