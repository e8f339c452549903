// Stand-in for the author's arrowlib library, written from the mod's calls: hands commands to the server.
package dev.fenrerio.arrowlib.libs;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class ArrowServerUtils {
    public static void executeServerCommands(MinecraftServer server, List<String> commands) {
        commands.forEach(server::executeCommand);
    }
}
