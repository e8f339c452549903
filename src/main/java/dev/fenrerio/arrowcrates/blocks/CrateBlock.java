/*
 * Defines an animated crate block that opens on use. Both interaction paths call openCrate, which
 * works only on the server. It hands a server player to the CrateBlockEntity at the given position
 * to start opening. The block keeps its ArrowCrateData, and MAP_CODEC serialises that data
 * together with the block properties. The data's id selects the registered block entity type, both
 * for creating the entity and for building the ticker. The server ticker reuses
 * SimpleCrateBlockEntity.tick, so the countdown and results are handled by the parent entity
 * class.
 */
package dev.fenrerio.arrowcrates.blocks;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrowcrates.blocks.entities.CrateBlockEntity;
import dev.fenrerio.arrowcrates.blocks.entities.SimpleCrateBlockEntity;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.registries.ArrowCrateEntityRegistry;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_8567;
import net.minecraft.class_9062;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CrateBlock extends class_2237 {
    /**
     * This is the crate definition that is passed to each block entity this block creates. Its id
     * is the key for every ArrowCrateEntityRegistry lookup made in this class.
     */
    private final ArrowCrateData data;

    /**
     * Pairs the block properties with the crate data. Decoding rebuilds the block through the
     * two-argument constructor, so the settings call in that constructor is applied again to the
     * decoded properties.
     */
    public static final MapCodec<CrateBlock> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_4970.class_2251.field_46532.fieldOf("properties").forGetter(class_4970::method_54095),
            ArrowCrateData.CODEC.fieldOf("data").forGetter(CrateBlock::getData)
    ).apply(instance, CrateBlock::new));

    public CrateBlock(class_4970.class_2251 settings, ArrowCrateData data) {
        // Every instance passes its settings through method_9629 with 2.0F for both arguments
        // before they reach the superclass.
        super(settings.method_9629(2.0F, 2.0F));
        this.data = data;
    }

    public ArrowCrateData getData() {
        return data;
    }

    @Override
    protected @NotNull MapCodec<? extends class_2237> method_53969() {
        return MAP_CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        // Creates the animated subclass with this block's data and the type registered for
        // data.id(). The ticker uses the same type, and its cast to SimpleCrateBlockEntity
        // succeeds because CrateBlockEntity extends it.
        return new CrateBlockEntity(ArrowCrateEntityRegistry.get(data.id()).get(), data, blockPos, blockState);
    }

    @NotNull
    @Override
    protected class_2464 method_9604(class_2680 blockState) {
        // Returns field_11456, whereas SimpleCrateBlock returns field_11458.
        return class_2464.field_11456;
    }

    @NotNull
    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        // Ignores the loot builder and always drops exactly one item of this block.
        return Collections.singletonList(new class_1799(this, 1));
    }

    @NotNull
    @Override
    protected class_1269 method_55766(class_2680 blockState, class_1937 world, class_2338 blockPos, class_1657 player, class_3965 blockHitResult) {
        // The returned result is the same on both sides; on the client, openCrate returns before
        // doing anything.
        openCrate(world, player, blockPos);
        return class_1269.field_5812;
    }

    @NotNull
    @Override
    protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 world, class_2338 blockPos, class_1657 player, class_1268 hand, class_3965 blockHitResult) {
        // Use with an item in hand also opens the crate, whatever the item is, and returns
        // field_47728 either way.
        openCrate(world, player, blockPos);
        return class_9062.field_47728;
    }

    /**
     * There is no isOpening check here. startOpening still returns early while a countdown is
     * positive or while the player has an opening pending.
     */
    public void openCrate(class_1937 world, class_1657 player, class_2338 pos) {
        if(world.field_9236) return;
        if(world.method_8321(pos) instanceof CrateBlockEntity crateEntity){
            // Players that are not class_3222 are silently ignored.
            if(player instanceof class_3222 serverPlayer){
                crateEntity.startOpening(serverPlayer);
            }
        }
    }

    /**
     * On the server, method_31618 receives both the requested type and the type registered for
     * this crate's id.
     */
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Opening only progresses on the server
        return world.field_9236 ? null : method_31618(type, ArrowCrateEntityRegistry.get(data.id()).get(),
                (tickWorld, tickPos, tickState, blockEntity) -> SimpleCrateBlockEntity.tick(tickWorld, tickPos, tickState, (SimpleCrateBlockEntity) blockEntity));
    }
}
