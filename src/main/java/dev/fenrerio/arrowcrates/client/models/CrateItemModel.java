/*
 * Does the same resource lookup as the block model, but for the crate's item form, reading the id
 * from the item's data; textures come from the block texture folder, so item and block share one
 * image.
 */
package dev.fenrerio.arrowcrates.client.models;

import dev.fenrerio.arrowcrates.items.CrateBlockItem;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class CrateItemModel extends GeoModel<CrateBlockItem> {
    @Override
    public class_2960 getModelResource(CrateBlockItem animatable) {
        return ACConstants.of("geo/" + animatable.getData().id() + ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(CrateBlockItem animatable) {
        return ACConstants.of("textures/block/" + animatable.getData().id() + ".png");
    }

    @Override
    public class_2960 getAnimationResource(CrateBlockItem animatable) {
        return ACConstants.of("animations/" + animatable.getData().id() + ".animation.json");
    }
}
