// Stand-in for Architectury API's NetworkManager: both sides in one JVM; each payload is encoded, decoded and handed to the other side's receiver.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class NetworkManager {
    private record Receiver<T>(class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
    }

    private static final Map<Side, Map<class_2960, Receiver<?>>> RECEIVERS = new HashMap<>();

    public enum Side {
        S2C, C2S
    }

    public static Side s2c() {
        return Side.S2C;
    }

    public static Side c2s() {
        return Side.C2S;
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(id.id(), new Receiver<>(codec, receiver));
    }

    /**
     * The player argument is ignored: the payload goes to this JVM's S2C receiver, unlike
     * Architectury, which sends it over that player's connection.
     */
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        deliver(Side.S2C, payload, class_310.method_1551().player);
    }

    public static void sendToServer(class_8710 payload) {
        deliver(Side.C2S, payload, class_310.method_1551().player);
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Side side, class_8710 payload, class_1657 player) {
        Receiver<T> receiver = (Receiver<T>) RECEIVERS.getOrDefault(side, Map.of()).get(payload.method_56479().id());
        if (receiver == null) throw new IllegalStateException("No " + side + " receiver for " + payload.method_56479().id());
        class_9129 buf = new class_9129();
        ((class_9139<class_9129, T>) receiver.codec()).encode(buf, (T) payload);
        T copy = ((class_9139<class_9129, T>) receiver.codec()).decode(buf);
        receiver.receiver().receive(copy, new PacketContext() {
            public class_1657 getPlayer() {
                return player;
            }

            // Runs the task at once on the caller's thread; Architectury queues it for the game
            // thread.
            public void queue(Runnable task) {
                task.run();
            }
        });
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);
    }
}
