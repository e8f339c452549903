// Stand-in for Architectury API's BlockEntityRendererRegistry: keeps each type's renderer provider for the client.
package dev.architectury.registry.client.rendering;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_827;

public class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?>> PROVIDERS = new HashMap<>();

    public static <T extends class_2586> void register(class_2591<? extends T> type, class_5614<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static class_827<?> createRenderer(class_2591<?> type) {
        class_5614<?> provider = PROVIDERS.get(type);
        return provider == null ? null : provider.create(new class_5614.class_5615());
    }
}
