/*
 * Starts the mod with an advanced and a simple crate and checks what client setup gives each. The
 * advanced block entity type gets a CrateBlockRenderer and its item gets a CrateItemRenderer, both
 * using the example model files on the idle animation. The simple type gets no renderer.
 */
package dev.fenrerio.arrowcrates.client;

import static dev.fenrerio.arrowcrates.TestMod.WORLD;
import static dev.fenrerio.arrowcrates.TestMod.crate;
import static dev.fenrerio.arrowcrates.TestMod.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import dev.fenrerio.arrowcrates.TestMod;
import dev.fenrerio.arrowcrates.blocks.entities.CrateBlockEntity;
import dev.fenrerio.arrowcrates.client.renderers.CrateBlockRenderer;
import dev.fenrerio.arrowcrates.client.renderers.CrateItemRenderer;
import dev.fenrerio.arrowcrates.items.CrateBlockItem;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

class ClientStartTest {
    /**
     * substring(12) drops the "arrowcrates:" namespace, so "arrowcrates:geo/example.geo.json" is
     * looked up as "/assets/arrowcrates/geo/example.geo.json" on the test classpath.
     */
    private static <T extends GeoAnimatable> void assertModelAndIdle(GeoModel<T> model, T animatable) {
        List<String> paths = List.of(model.getModelResource(animatable).toString(), model.getTextureResource(animatable).toString(),
                model.getAnimationResource(animatable).toString());
        assertEquals(List.of("arrowcrates:geo/example.geo.json", "arrowcrates:textures/block/example.png",
                "arrowcrates:animations/example.animation.json"), paths);
        paths.forEach(path -> assertNotNull(ClientStartTest.class.getResource("/assets/arrowcrates/" + path.substring(12)), path));
        var controller = animatable.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("crate_controller");
        // A freshly made animatable's crate_controller must be on the idle stage.
        assertEquals(List.of(new RawAnimation.Stage("idle", true)), controller.getCurrentRawAnimation().getAnimationStages());
    }

    @Test
    void clientStartRegistersRenderersForAdvancedCratesOnly() {
        // This class calls start inside its test, with no drops in either crate.
        TestMod.start(Map.of("example.json", crate("example", "interact", "advanced", 1, 1),
                "basic.json", crate("basic", "interact", "simple", 1, 1)));

        CrateBlockEntity crate = (CrateBlockEntity) WORLD.method_8321(place("example", 0, 64, 0));
        CrateBlockRenderer renderer = assertInstanceOf(CrateBlockRenderer.class, BlockEntityRendererRegistry.createRenderer(crate.method_11017()));
        assertModelAndIdle(renderer.getGeoModel(), crate);
        // The simple crate's type has no renderer factory, so createRenderer returns null.
        assertNull(BlockEntityRendererRegistry.createRenderer(WORLD.method_8321(place("basic", 1, 64, 0)).method_11017()));

        CrateBlockItem item = (CrateBlockItem) class_7923.ITEM.method_10223(ACConstants.of("example"));
        List<GeoRenderProvider> providers = new ArrayList<>();
        // The item hands its render provider to the consumer; asking that provider twice returns
        // the same renderer.
        item.createGeoRenderer(providers::add);
        CrateItemRenderer itemRenderer = assertInstanceOf(CrateItemRenderer.class, providers.get(0).getGeoItemRenderer());
        assertSame(itemRenderer, providers.get(0).getGeoItemRenderer());
        assertModelAndIdle(itemRenderer.getGeoModel(), item);
    }
}
