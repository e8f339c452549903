/*
 * Network payload that carries what a client needs to show a crate opening: the crate id, its
 * type, the list of results and a list of item stacks for display. The composite codec writes and
 * reads the four fields in declaration order, so both sides must use that order.
 */
package dev.fenrerio.arrowcrates.network;

import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateType;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record OpenCrateGuiPayload(
            String crateID,
            ArrowCrateType crateType,
            List<ArrowCrateResult> results,
            List<class_1799> displayItems
    ) implements class_8710 {

        public static final class_8710.class_9154<OpenCrateGuiPayload> TYPE = new class_8710.class_9154<>(ACConstants.of("open_crate"));
        /**
         * Each pair is a field codec followed by its getter. The results and display items are
         * each wrapped as list codecs. The final constructor reference rebuilds the record from
         * the decoded values in the same order.
         */
        public static final class_9139<class_9129, OpenCrateGuiPayload> CODEC = class_9139.method_56905(
                class_9135.field_48554,
                OpenCrateGuiPayload::crateID,

                ArrowCrateType.STREAM_CODEC,
                OpenCrateGuiPayload::crateType,

                ArrowCrateResult.STREAM_CODEC.method_56433(class_9135.method_56363()),
                OpenCrateGuiPayload::results,

                class_1799.field_48349.method_56433(class_9135.method_56363()),
                OpenCrateGuiPayload::displayItems,
                OpenCrateGuiPayload::new);

        @Override
        public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
}
