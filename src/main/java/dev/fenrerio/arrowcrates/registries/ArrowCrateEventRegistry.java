/*
 * Hooks the Architectury block break event so that breaking a SimpleCrateBlockEntity whose data
 * type is DROP starts opening the crate instead of removing the block. Every other block passes
 * through unchanged, and so does every other crate type.
 */
package dev.fenrerio.arrowcrates.registries;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.utils.value.IntValue;
import dev.fenrerio.arrowcrates.blocks.entities.SimpleCrateBlockEntity;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.data.ArrowCrateType;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class ArrowCrateEventRegistry {
    public static void init() {
        BlockEvent.BREAK.register(ArrowCrateEventRegistry::blockBreakEvent);
    }
    private static EventResult blockBreakEvent(class_1937 level, class_2338 blockPos, class_2680 state, class_3222 player, @Nullable IntValue intValue) {
        // The block entity is read before the block is removed, and only SimpleCrateBlockEntity
        // instances are handled.
        class_2586 blockEntity = level.method_8321(blockPos);
        if(blockEntity instanceof SimpleCrateBlockEntity crateEntity) {
            ArrowCrateData data = crateEntity.getData();
            if(data.type().equals(ArrowCrateType.DROP)) {
                // Repeated break attempts while an opening is already running do not restart it.
                if(!crateEntity.isOpening()) {
                    crateEntity.startOpening(player);
                }
                // interruptFalse cancels the break on every hit to a drop crate, whether or not an
                // opening started, so the block stays in place.
                return EventResult.interruptFalse();
            }
        }
        return EventResult.pass();
    }
}
