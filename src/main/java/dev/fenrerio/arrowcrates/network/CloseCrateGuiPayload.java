/*
 * Network payload with no fields that signals that a crate GUI should close; it is identified by
 * arrowcrates:close_crate.
 */
package dev.fenrerio.arrowcrates.network;

import dev.fenrerio.arrowcrates.libs.ACConstants;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record CloseCrateGuiPayload() implements class_8710 {

    private static final CloseCrateGuiPayload INSTANCE = new CloseCrateGuiPayload();

    public static final class_8710.class_9154<CloseCrateGuiPayload> TYPE = new class_8710.class_9154<>(ACConstants.of("close_crate"));
    /**
     * Built from the single shared INSTANCE; since the record has no fields, every decoded payload
     * is equal to it.
     */
    public static final class_9139<ByteBuf, CloseCrateGuiPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
