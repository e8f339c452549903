/*
 * Defines a crate result that gives out an item: execute spawns an entity holding the stored stack
 * at the crate position. An optional separate display item lets the shown icon differ from what is
 * handed out, and getDisplayableItem falls back to the real item when none is set.
 */
package dev.fenrerio.arrowcrates.data.crateresults;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateResultType;
import dev.fenrerio.arrowcrates.data.LazyItemStack;
import dev.fenrerio.arrowcrates.libs.BuiltInCrateResults;

import java.util.Optional;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public record CrateResultItem(LazyItemStack item,
                              Optional<LazyItemStack> displayItem) implements ArrowCrateResult {

    /**
     * Unlike CrateResultCommands, a missing displayItem decodes to an empty Optional rather than
     * to a default item.
     */
    public static final MapCodec<CrateResultItem> CODEC = RecordCodecBuilder.mapCodec((instance) ->
            instance.group(
                    LazyItemStack.CODEC.fieldOf("item").forGetter(CrateResultItem::item),
                    LazyItemStack.CODEC.optionalFieldOf("displayItem").forGetter(CrateResultItem::displayItem)
            ).apply(instance, CrateResultItem::new));

    public CrateResultItem(LazyItemStack item) {
        this(item, Optional.empty());
    }

    @Override
    public ArrowCrateResultType<?> getType() {
        return BuiltInCrateResults.ITEM;
    }

    @Override
    public LazyItemStack getDisplayableItem() {
        return displayItem.orElse(item);
    }

    @Override
    public void execute(class_1937 level, class_1657 player, class_2338 pos) {
        // Adding 0.5 on each axis centres the entity in the block, so pos (10, 64, -3) spawns it
        // at (10.5, 64.5, -2.5); the stack is taken from item.get() on every call, so each
        // execution builds its own entity.
        class_1542 entity = new class_1542(level, pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5, this.item.get().method_7972());
        level.method_8649(entity);
    }
}
