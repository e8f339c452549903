/*
 * Defines a crate result that runs a list of server command strings when triggered, paired with an
 * item to show for it. The codec reads the command list and an optional display item, and getType
 * ties every instance to the COMMANDS type stored by BuiltInCrateResults. Execution goes through
 * ArrowCrateUtils, which fills in player and position placeholders in each command before running
 * them.
 */
package dev.fenrerio.arrowcrates.data.crateresults;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateResultType;
import dev.fenrerio.arrowcrates.data.LazyItemStack;
import dev.fenrerio.arrowcrates.libs.ArrowCrateUtils;
import dev.fenrerio.arrowcrates.libs.BuiltInCrateResults;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.server.MinecraftServer;

public record CrateResultCommands(List<String> commands,
                                  LazyItemStack displayItem) implements ArrowCrateResult {

    /**
     * When displayItem is missing from the data, the codec uses the same fixed default item as the
     * one-argument constructor, so both ways of building a result get the same fallback.
     */
    public static final MapCodec<CrateResultCommands> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.STRING.listOf().fieldOf("commands").forGetter(CrateResultCommands::commands),
                    LazyItemStack.CODEC.optionalFieldOf("displayItem", new LazyItemStack(class_1802.field_8407)).forGetter(CrateResultCommands::displayItem)
            ).apply(instance, CrateResultCommands::new));

    public CrateResultCommands(List<String> commands) {
        this(commands, new LazyItemStack(class_1802.field_8407));
    }

    @Override
    public ArrowCrateResultType<?> getType() {
        return BuiltInCrateResults.COMMANDS;
    }

    @Override
    public LazyItemStack getDisplayableItem() {
        return this.displayItem;
    }

    @Override
    public void execute(class_1937 level, class_1657 player, class_2338 pos) {
        MinecraftServer server = level.method_8503();
        // If the level yields no server, there is nowhere to run the commands, so the result does
        // nothing.
        if(server == null) return;

        ArrowCrateUtils.executeDefaultCrateServerCommands(server, commands, player, pos);
    }
}
