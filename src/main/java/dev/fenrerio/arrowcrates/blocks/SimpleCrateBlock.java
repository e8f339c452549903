/*
 * Defines the non-animated crate block, whose behaviour depends on the type in its ArrowCrateData.
 * Drop crates open when broken: method_9576 starts the SimpleCrateBlockEntity's opening, these
 * crates drop nothing, and item use is declined. Other types open on use through openCrate, which
 * starts the opening on the server unless one is already recorded. Creating the entity and
 * building the ticker both look up the entity type by the data's id. The server ticker drives the
 * countdown shared with CrateBlock through SimpleCrateBlockEntity.tick.
 */
package dev.fenrerio.arrowcrates.blocks;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrowcrates.blocks.entities.SimpleCrateBlockEntity;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.data.ArrowCrateType;
import dev.fenrerio.arrowcrates.registries.ArrowCrateEntityRegistry;

import java.util.ArrayList;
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

public class SimpleCrateBlock extends class_2237 {
    private final ArrowCrateData data;

    public static final MapCodec<SimpleCrateBlock> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_4970.class_2251.field_46532.fieldOf("properties").forGetter(class_4970::method_54095),
            ArrowCrateData.CODEC.fieldOf("data").forGetter(SimpleCrateBlock::getData)
    ).apply(instance, SimpleCrateBlock::new));

    public SimpleCrateBlock(class_4970.class_2251 settings, ArrowCrateData data) {
        // Like CrateBlock, this passes the settings through method_9629 with 2.0F twice before
        // calling super.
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
        // The entity type comes from the registry entry for this crate's id, which is the same
        // lookup that feeds the ticker.
        return new SimpleCrateBlockEntity(ArrowCrateEntityRegistry.get(data.id()).get(), data, blockPos, blockState);
    }

    @NotNull
    @Override
    protected class_2464 method_9604(class_2680 blockState) {
        // Returns field_11458, whereas CrateBlock returns field_11456.
        return class_2464.field_11458;
    }

    @NotNull
    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        // A drop crate gives no item back when broken; every other type drops one item of this
        // block.
        if(data.type().equals(ArrowCrateType.DROP)) return new ArrayList<>();
        return Collections.singletonList(new class_1799(this, 1));
    }

    // Drop crates are opened by breaking them
    @Override
    public @NotNull class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Opening starts only on the server. It accepts any class_1657, because startOpening takes
        // the general player type rather than a server player.
        if(!world.field_9236 && data.type().equals(ArrowCrateType.DROP)) {
            class_2586 blockEntity = world.method_8321(pos);
            if(blockEntity instanceof SimpleCrateBlockEntity crateEntity) {
                // If an opener is already recorded, this returns the state without calling super,
                // so the superclass handling is skipped for this break.
                if(crateEntity.isOpening()) return state;
                // startOpening records this player and starts the countdown, and then the call
                // falls through to super.
                crateEntity.startOpening(player);
            }
        }
        return super.method_9576(world, pos, state, player);
    }

    @NotNull
    @Override
    protected class_1269 method_55766(class_2680 blockState, class_1937 world, class_2338 blockPos, class_1657 player, class_3965 blockHitResult) {
        // Returns field_5812 only for server players. Any other player gets field_5811 and nothing
        // is opened.
        if(player instanceof class_3222 serverPlayer) {
            openCrate(world, serverPlayer, blockPos);
            return class_1269.field_5812;
        } else {
            return class_1269.field_5811;
        }
    }

    @NotNull
    @Override
    protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 world, class_2338 blockPos, class_1657 player, class_1268 hand, class_3965 blockHitResult) {
        // Drop crates do nothing on item use and return field_47733; they open only through
        // breaking.
        if (data.type().equals(ArrowCrateType.DROP)) {
            return class_9062.field_47733;
        }

        // Non-drop crates try to open for server players, and field_47728 is returned for any
        // player.
        if (player instanceof class_3222 serverPlayer) {
            openCrate(world, serverPlayer, blockPos);
        }
        return class_9062.field_47728;
    }

    /**
     * Does nothing on the client or when the position does not hold a SimpleCrateBlockEntity.
     */
    public void openCrate(class_1937 world, class_3222 player, class_2338 pos) {
        if(world.field_9236) return;
        if(world.method_8321(pos) instanceof SimpleCrateBlockEntity crateEntity){
            // isOpening is true once an opener UUID has been recorded, so later use does nothing
            // for as long as that UUID is kept.
            if(crateEntity.isOpening()) return;
            crateEntity.startOpening(player);
        }
    }

    /**
     * The ticker is built against the type registered for data.id(), which matches the type used
     * when the entity is created.
     */
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Opening only progresses on the server
        return world.field_9236 ? null : method_31618(type, ArrowCrateEntityRegistry.get(data.id()).get(),
                (tickWorld, tickPos, tickState, blockEntity) -> SimpleCrateBlockEntity.tick(tickWorld, tickPos, tickState, (SimpleCrateBlockEntity) blockEntity));
    }
}
