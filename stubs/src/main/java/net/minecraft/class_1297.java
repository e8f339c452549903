// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    protected final class_1937 world;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public MinecraftServer method_5682() {
        return world == null ? null : world.method_8503();
    }
}
