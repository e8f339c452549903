// Stand-in for GeckoLib's GeoModel: where an animatable's geometry, texture and animations are.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);
}
