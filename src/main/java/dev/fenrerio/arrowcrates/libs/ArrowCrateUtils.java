package dev.fenrerio.arrowcrates.libs;

import dev.fenrerio.arrowlib.libs.ArrowServerUtils;
import dev.fenrerio.arrowlib.libs.ArrowStringUtils;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.server.MinecraftServer;

public class ArrowCrateUtils {

    /**
     * Placeholders take the "player_" prefix for the player and no prefix for block position.
     */
    public static void executeDefaultCrateServerCommands(MinecraftServer server, List<String> commands, class_1657 player, class_2338 pos) {
        executeCrateServerCommands(server, commands, s -> {
            //Handle player placeholders
            String parsed = ArrowStringUtils.replacePlayerPlaceholders(s, "player_", player);
            //Handle pos specific placeholders (Empty prefix)
            parsed = ArrowStringUtils.replaceBlockPosPlaceHolders(parsed, "", pos);
            return parsed;
        });
    }

    /**
     * Every command is parsed before any is executed, so a parser exception runs none of them.
     */
    public static void executeCrateServerCommands(MinecraftServer server, List<String> commands, Parser<String> parser) {
        List<String> parsed = commands.stream().map(parser::parse).toList();
        ArrowServerUtils.executeServerCommands(server, parsed);
    }



    /**
     * Allows various classes to modify parse the string the way they want it to and return it for another
     * implementation if needed
     * @param <T> the class type
     */
    @FunctionalInterface
    public interface Parser<T> {
        T parse(T t);
    }
}
