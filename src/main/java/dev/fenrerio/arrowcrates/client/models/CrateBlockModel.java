/*
 * Gives GeckoLib the geometry, texture and animation locations for a crate block entity, each
 * built from the entity's data id between a fixed folder prefix and file extension and resolved
 * through ACConstants.of.
 */
package dev.fenrerio.arrowcrates.client.models;

import dev.fenrerio.arrowcrates.blocks.entities.CrateBlockEntity;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class CrateBlockModel extends GeoModel<CrateBlockEntity> {
    @Override
    public class_2960 getModelResource(CrateBlockEntity animatable) {
        // An id of oak_crate gives geo/oak_crate.geo.json, so every crate id needs a file in all
        // three folders.
        return ACConstants.of("geo/" + animatable.getData().id() + ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(CrateBlockEntity animatable) {
        return ACConstants.of("textures/block/" + animatable.getData().id() + ".png");
    }

    @Override
    public class_2960 getAnimationResource(CrateBlockEntity animatable) {
        return ACConstants.of("animations/" + animatable.getData().id() + ".animation.json");
    }
}
