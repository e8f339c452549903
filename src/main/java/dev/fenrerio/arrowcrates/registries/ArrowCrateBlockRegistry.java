/*
 * Collects crate blocks on one Architectury DeferredRegister and keeps the returned suppliers in
 * two lists, one for each crate kind. register and registerSimple add entries, and init calls
 * DeferredRegister.register to pass them on to the platform registry.
 */
package dev.fenrerio.arrowcrates.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrowcrates.blocks.CrateBlock;
import dev.fenrerio.arrowcrates.blocks.SimpleCrateBlock;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_7924;

public class ArrowCrateBlockRegistry {
    /**
     * Entries use ACConstants.MODID as their namespace, so each id passed to register or
     * registerSimple becomes MODID:id under the registry key class_7924.field_41254.
     */
    private static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create(ACConstants.MODID, class_7924.field_41254);
    /**
     * The lists hold suppliers rather than instances, so they can be filled before the blocks
     * exist.
     */
    public static final List<RegistrySupplier<?>> CRATES = new ArrayList<>();
    public static final List<RegistrySupplier<?>> SIMPLE_CRATES = new ArrayList<>();

    public static void init() {
        BLOCKS.register();
    }

    public static RegistrySupplier<CrateBlock> register(String id, Supplier<CrateBlock> supplier) {
        RegistrySupplier<CrateBlock> block = BLOCKS.register(id, supplier);
        CRATES.add(block);
        return block;
    }
    /**
     * This is the same as register except that the supplier goes into SIMPLE_CRATES, so a single
     * call never adds to both lists.
     */
    public static RegistrySupplier<SimpleCrateBlock> registerSimple(String id, Supplier<SimpleCrateBlock> supplier) {
        RegistrySupplier<SimpleCrateBlock> block = BLOCKS.register(id, supplier);
        SIMPLE_CRATES.add(block);
        return block;
    }

}
