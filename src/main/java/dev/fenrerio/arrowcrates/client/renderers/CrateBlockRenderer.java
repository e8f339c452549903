/*
 * Draws crate block entities through GeckoLib's block renderer, using a new CrateBlockModel so
 * each entity's data id picks its files.
 */
package dev.fenrerio.arrowcrates.client.renderers;

import dev.fenrerio.arrowcrates.blocks.entities.CrateBlockEntity;
import dev.fenrerio.arrowcrates.client.models.CrateBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class CrateBlockRenderer extends GeoBlockRenderer<CrateBlockEntity> {

    public CrateBlockRenderer() { super(new CrateBlockModel());
    }

}
