/*
 * Adds crate items to an Architectury DeferredRegister and indexes each item supplier twice: in
 * insertion order in REGISTERED_ITEMS and by id in ITEM_BY_NAME. The first item registered is kept
 * as firstCrate. getCrateItem falls back to it, and the creative tab uses it as its icon.
 */
package dev.fenrerio.arrowcrates.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.items.CrateBlockItem;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_7924;

public class ArrowCrateItemRegistry {
    private static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(ACConstants.MODID, class_7924.field_41197);
    public static final ArrayList<RegistrySupplier<class_1792>> REGISTERED_ITEMS = new ArrayList<>();
    public static RegistrySupplier<class_1792> firstCrate;
    private static final Map<String, RegistrySupplier<class_1792>> ITEM_BY_NAME = new HashMap<>();


    public static void init() {
        ITEMS.register();
    }

    public static <T extends class_2248> void register(ArrowCrateData data, RegistrySupplier<T> blockSupplier) {
        // The item shares the crate's id and reaches the block through a lambda, so
        // blockSupplier.get() is called only when the item is constructed.
        register(data.id(), () -> new CrateBlockItem(data, blockSupplier.get(), new class_1792.class_1793()));
    }
    public static <T extends class_1792> void register(String id, Supplier<T> supplier) {
        RegistrySupplier<class_1792> crate = ITEMS.register(id, supplier);
        REGISTERED_ITEMS.add(crate);
        ITEM_BY_NAME.put(id, crate);
        // Only the first call sets firstCrate; later registrations never replace it.
        if(firstCrate == null) firstCrate = crate;
    }

    public static RegistrySupplier<class_1792> getCrateItem(String id) {
        // An unknown id returns firstCrate, which is still null if nothing has been registered
        // yet.
        return ITEM_BY_NAME.getOrDefault(id, firstCrate);
    }

}
