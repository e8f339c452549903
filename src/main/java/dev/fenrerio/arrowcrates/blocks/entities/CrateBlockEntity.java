/*
 * Adds GeckoLib animation to the crate block entity and inherits all opening logic from
 * SimpleCrateBlockEntity. A single controller loops the idle animation and also holds a
 * triggerable open animation. The open animation is fired from the onStartOpening hook, so it
 * plays only when startOpening gets past its guards. The animation cache is created per entity and
 * returned to GeckoLib on request.
 */
package dev.fenrerio.arrowcrates.blocks.entities;

import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CrateBlockEntity extends SimpleCrateBlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CrateBlockEntity(class_2591<?> type, ArrowCrateData data, class_2338 blockPos, class_2680 blockState) {
        super(type, data, blockPos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A transition length of 0 switches animations without blending. The state handler always
        // continues the idle loop, and the open animation plays once each time it is triggered.
        controllerRegistrar.add(new AnimationController<>(this, ACConstants.IDS.ANIMATION_CONTROLLER, 0, state -> {
            return state.setAndContinue(RawAnimation.begin().thenLoop(ACConstants.IDS.IDLE));
        }).triggerableAnim(ACConstants.IDS.OPEN, RawAnimation.begin().thenPlay(ACConstants.IDS.OPEN)));
    }

    @Override
    protected void onStartOpening() {
        // Called by startOpening after its guards have passed and the start commands have run.
        this.triggerAnim(ACConstants.IDS.ANIMATION_CONTROLLER, ACConstants.IDS.OPEN);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
