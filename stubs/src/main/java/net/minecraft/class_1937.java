// Stand-in for Minecraft's World: block states, block entities and entities by position, and the host's use, break and tick.
package net.minecraft;

import dev.architectury.event.events.common.BlockEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    private final MinecraftServer server;
    private final class_5819 random = new class_5819();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        // Unset positions give null, where Minecraft gives air.
        return states.get(pos);
    }

    /**
     * Flags are ignored and no neighbors are updated, unlike Minecraft.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        // A new block entity is made even for the same block; Minecraft keeps the old one.
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.field_11863 = this;
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        blockEntities.remove(pos);
        // The state is removed rather than set to air.
        return states.remove(pos) != null;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5819 method_8409() {
        return random;
    }

    public void useBlock(class_1657 player, class_1799 stackInHand, class_2338 pos) {
        class_2680 state = method_8320(pos);
        class_3965 hit = new class_3965(pos);
        if (state.method_26204().method_55765(stackInHand, state, this, pos, player, class_1268.field_5808, hit) == class_9062.field_47731) {
            state.method_26204().method_55766(state, this, pos, player, hit);
        }
    }

    public boolean breakBlock(class_3222 player, class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (!field_9236 && BlockEvent.BREAK.invoker().breakBlock(this, pos, state, player, null).isFalse()) return false;
        state = state.method_26204().method_9576(this, pos, state, player);
        List<class_1799> drops = state.method_26204().droppedStacks(state, this);
        method_8650(pos, false);
        // Drops appear at the block's exact center; Minecraft adds a small random offset.
        drops.forEach(stack -> method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack)));
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            class_2680 state = states.get(blockEntity.field_11867);
            if (blockEntities.get(blockEntity.field_11867) != blockEntity || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.field_11867, state, blockEntity);
        }
    }
}
