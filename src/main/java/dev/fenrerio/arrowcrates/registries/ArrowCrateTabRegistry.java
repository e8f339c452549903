/*
 * Defines one creative tab on a DeferredRegister. Its icon is the first registered crate item, and
 * its contents are every item in ArrowCrateItemRegistry.REGISTERED_ITEMS.
 */
package dev.fenrerio.arrowcrates.registries;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public class ArrowCrateTabRegistry {
    public static final DeferredRegister<class_1761> TABS = DeferredRegister.create(ACConstants.MODID, class_7924.field_44688);
    public static final RegistrySupplier<class_1761> CRATE_TAB = TABS.register("crate_tab", () -> {
        // firstCrate is read when the tab supplier runs, not when the class loads, so crates
        // registered before that point can supply the icon.
        RegistrySupplier<class_1792> tabIcon = ArrowCrateItemRegistry.firstCrate;
        return CreativeTabRegistry.create(builder -> {
            builder.method_47321(class_2561.method_43471("itemGroup.arrowcrates.crate_tab"));
            // If no crate has been registered, the icon falls back to class_1802.field_8542.
            builder.method_47320(() -> new class_1799(tabIcon == null ? class_1802.field_8542 : tabIcon.get()));
            // Contents are gathered each time the tab is filled, in registration order.
            builder.method_47317((params, output) -> {
                ArrowCrateItemRegistry.REGISTERED_ITEMS.forEach(item -> output.method_45420(new class_1799(item)));
            });
        });
    });

    public static void init() {
        TABS.register();
    }
}
