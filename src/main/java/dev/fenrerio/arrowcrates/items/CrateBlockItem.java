/*
 * Block item for a crate that also carries the crate's ArrowCrateData and plays a looping
 * animation through GeckoLib. GeckoLib calls registerControllers to set up one controller that
 * loops the idle animation. It keeps per-instance animation state in the cache and gets the item
 * renderer through createGeoRenderer. The data given at construction is fixed for the item and is
 * returned by getData.
 */
package dev.fenrerio.arrowcrates.items;

import dev.fenrerio.arrowcrates.client.renderers.CrateItemRenderer;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import java.util.function.Consumer;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CrateBlockItem  extends class_1747 implements GeoItem {

    /**
     * Built once per item instance, and getAnimatableInstanceCache returns this same object on
     * every call, so animation state carries over between frames.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final ArrowCrateData data;

    public CrateBlockItem(ArrowCrateData data, class_2248 block, class_1792.class_1793 properties) {
        super(block, properties);
        this.data = data;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The same controller and "idle" animation names as the block entity, from ACConstants.IDS.
        controllers.add(new AnimationController<>(this, ACConstants.IDS.ANIMATION_CONTROLLER, 0, state ->
                state.setAndContinue(RawAnimation.begin().thenLoop(ACConstants.IDS.IDLE))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Defer creation of our renderer then cache it so that it doesn't get instantiated too early
            private CrateItemRenderer renderer;

            @Override
            public class_756 getGeoItemRenderer() {
                if (renderer == null)
                    renderer = new CrateItemRenderer();

                return renderer;
            }
        });
    }

    public ArrowCrateData getData() {
        return data;
    }
}
