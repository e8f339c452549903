/*
 * Draws crate items through GeckoLib's item renderer with a CrateItemModel, which picks files from
 * each item's data id.
 */
package dev.fenrerio.arrowcrates.client.renderers;

import dev.fenrerio.arrowcrates.client.models.CrateItemModel;
import dev.fenrerio.arrowcrates.items.CrateBlockItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CrateItemRenderer extends GeoItemRenderer<CrateBlockItem> {
    public CrateItemRenderer() {
        super(new CrateItemModel());
    }
}
