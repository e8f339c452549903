/*
 * Registers the two crate GUI packets and tracks, for each player UUID, a crate opening whose
 * rewards have not yet been given. The server stores the rolled results with addResults.
 * OpenCrateGuiPayload tells the client to show a screen. When the client sends
 * CloseCrateGuiPayload back, executeResults runs every stored result for that player and drops the
 * entry. addResults allows at most one pending opening per player.
 */
package dev.fenrerio.arrowcrates.registries;

import dev.architectury.networking.NetworkManager;
import dev.fenrerio.arrowcrates.client.screens.CrateSlotScreen;
import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateType;
import dev.fenrerio.arrowcrates.network.CloseCrateGuiPayload;
import dev.fenrerio.arrowcrates.network.OpenCrateGuiPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public class ArrowCrateNetworkManager {
    /**
     * Each entry lives from addResults until executeResults removes it.
     */
    private static final Map<UUID, CrateInstance> currentResults = new HashMap<>();

    public static void init() {
        register(NetworkManager.s2c(), OpenCrateGuiPayload.TYPE, OpenCrateGuiPayload.CODEC, (payload, context) -> {
            // queue runs the body on the game thread, where the client screen can be changed.
            context.queue(() -> {
                // Only SLOTS opens CrateSlotScreen, using the crate id, results and display items
                // from the payload; any other type shows nothing.
                if(payload.crateType().equals(ArrowCrateType.SLOTS)) {
                    class_310.method_1551().method_1507(new CrateSlotScreen(payload.crateID(), payload.results(), payload.displayItems()));
                } else if (payload.crateType().equals(ArrowCrateType.WHEEL)) {
                    // Wheel crates have no screen yet
                }
            });
        });

        register(NetworkManager.c2s(), CloseCrateGuiPayload.TYPE, CloseCrateGuiPayload.CODEC, (payload, context) -> {
            context.queue(() -> {
                class_1657 player = context.getPlayer();
                System.out.println("Recieved Close Crate Gui Payload");
                // A close packet with no pending opening does nothing, so a second close cannot
                // pay out again after the entry has been removed.
                if(ArrowCrateNetworkManager.isOpening(player)) {
                    // Results are executed only when the sender is a class_3222.
                    if (player instanceof class_3222 serverPlayer) {
                        ArrowCrateNetworkManager.executeResults(serverPlayer);
                    }
                }
            });
        });
    }

    private static <T extends class_8710> void register(NetworkManager.Side side, class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec, NetworkManager.NetworkReceiver<T> receiver) {
        NetworkManager.registerReceiver(side, id, codec, receiver);
    }



    /**
     * This throws instead of replacing, so a second opening for the same player cannot discard the
     * unclaimed results of the first.
     */
    public static void addResults(UUID uuid, class_2338 cratePos, List<ArrowCrateResult> results) {
        if(!currentResults.containsKey(uuid)) {
            currentResults.put(uuid, new CrateInstance(cratePos, results));
        } else {
            throw new RuntimeException("Player is already opening a crate");
        }
    }
    public static boolean isOpening(UUID uuid) {
        return currentResults.containsKey(uuid);
    }
    public static boolean isOpening(class_1657 player) {
        return isOpening(player.method_5667());
    }
    @Nullable
    public static CrateInstance getResults(UUID uuid) {
        // Returns null when the player has no pending opening.
        return currentResults.getOrDefault(uuid, null);
    }
    public static void executeResults(class_3222 player) {
        CrateInstance crateInstance = getResults(player.method_5667());
        if(crateInstance != null) {
            System.out.println("Crate Instance Exists");
            class_2338 pos = crateInstance.cratePos();
            // Results run in list order, in the world given by player.method_51469(), at the crate
            // position stored when the opening began.
            crateInstance.results().forEach(r -> {
                r.execute(player.method_51469(), player, pos);
                System.out.println("Executing Reward");
            });
            // Removal comes after the loop, so the entry stays in the map if any result throws.
            currentResults.remove(player.method_5667());
            System.out.println("Removed Crate Instance: " + !ArrowCrateNetworkManager.isOpening(player));

        } else
            System.out.println("Crate Instance Doesn't Exist");
    }

    /**
     * Pairs the crate position with the results rolled for one opening.
     */
    public record CrateInstance(class_2338 cratePos, List<ArrowCrateResult> results) {}

}
