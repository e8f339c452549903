// Stand-in for Minecraft's server: its players and the commands it was given, logged in order and not interpreted.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3324;

import org.slf4j.LoggerFactory;

public class MinecraftServer {
    public final List<String> commands = new ArrayList<>();
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }

    public void executeCommand(String command) {
        LoggerFactory.getLogger("minecraft").info("Command: {}", command);
        commands.add(command);
    }
}
