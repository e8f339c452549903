/*
 * Holds a crate's opening state and runs its timed opening on the server. startOpening records the
 * opener, sets a tick countdown from the crate's delay and runs the start commands. The static
 * tick counts down and calls finishOpening when it reaches zero. finishOpening finds the opener by
 * UUID and waits while ArrowCrateNetworkManager reports that player as opening. It then runs the
 * end commands and draws results, sends OpenCrateGuiPayload and removes the block. The countdown,
 * opener and data are written to NBT and read back.
 */
package dev.fenrerio.arrowcrates.blocks.entities;

import dev.architectury.networking.NetworkManager;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateType;
import dev.fenrerio.arrowcrates.libs.ACConstants;
import dev.fenrerio.arrowcrates.libs.ArrowCrateUtils;
import dev.fenrerio.arrowcrates.network.OpenCrateGuiPayload;
import dev.fenrerio.arrowcrates.registries.ArrowCrateNetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class SimpleCrateBlockEntity extends class_2586 {
    /**
     * Not final because method_11014 can replace it with data decoded from NBT.
     */
    private ArrowCrateData data;
    /**
     * Set in startOpening and never reset in this class; its presence is exactly what isOpening
     * reports.
     */
    private UUID openingPlayerUUID;
    /**
     * The constructor sets this to -1. It is positive while counting down and 0 once tick has
     * called finishOpening.
     */
    private int openTicks;

    public SimpleCrateBlockEntity(class_2591<?> type, ArrowCrateData data, class_2338 blockPos, class_2680 blockState) {
        super(type, blockPos, blockState);
        this.openTicks = -1;
        this.data = data;
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, SimpleCrateBlockEntity crate) {
        // Counts down only while positive. With delay 20, finishOpening runs on the 20th tick; a
        // delay of 0 counts as 1, so it finishes on the next tick.
        if (level.field_9236 || crate.openTicks <= 0) return;

        crate.openTicks--;
        if (crate.openTicks == 0) {
            crate.finishOpening();
        }
    }

    public void startOpening(class_1657 player) {
        // Refuses while a countdown is running, so the opener and the start commands are not
        // replaced partway through.
        if(this.openTicks > 0) return;
        // A player who still has crate results pending cannot start another crate.
        if(ArrowCrateNetworkManager.isOpening(player)) return;

        this.openingPlayerUUID = player.method_5667();
        // Clamped to at least 1 because tick ignores values of 0 or less. For example, a delay of
        // 0 or -5 becomes 1.
        this.openTicks = Math.max(data.delay(), 1);

        // Start commands run immediately, before the subclass hook and before method_5431.
        ArrowCrateUtils.executeDefaultCrateServerCommands(player.method_5682(), data.startCommands(), player, field_11867);
        onStartOpening();
        method_5431();
    }

    /**
     * Subclass hook, called once for each startOpening that gets past its guards. CrateBlockEntity
     * triggers its open animation here.
     */
    protected void onStartOpening(){
    }

    public void finishOpening(){
        // Returns without a recorded opener, without a world, or on the client.
        if(openingPlayerUUID == null || field_11863 == null || field_11863.field_9236) return;
        if(field_11863.method_8503() == null) return;

        MinecraftServer server = field_11863.method_8503();
        // The opener is looked up by UUID in the server's player list; if no player is found,
        // nothing more happens.
        class_3222 player = server.method_3760().method_14602(openingPlayerUUID);
        if(player == null) return;
        // While the opener still has another crate's results pending, this crate waits and tries
        // again next tick, so those results are not overwritten and its own are not lost.
        if(ArrowCrateNetworkManager.isOpening(player)) { openTicks = 1; return; }
        ArrowCrateUtils.executeDefaultCrateServerCommands(server, data.endCommands(), player, field_11867);

        // Slot and wheel crates show their results in a GUI instead of applying them directly
        boolean shouldOpenGui = data.type().equals(ArrowCrateType.SLOTS) || data.type().equals(ArrowCrateType.WHEEL);

        List<ArrowCrateResult> results = new ArrayList<>();
        // Each of the data.pulls() draws may come back empty, so there can be fewer results than
        // pulls. For example, 3 pulls with one empty draw give 2 results.
        for(int i = 0; i < data.pulls(); i++) {
            data.drops().method_34973(field_11863.method_8409())
                    .ifPresent(result -> {
                        if(shouldOpenGui) {
                            results.add(result);
                        } else {
                            // Non-GUI crates execute each result as soon as it is drawn, using the
                            // world, the player and field_11867.
                            result.execute(field_11863, player, field_11867);
                        }
                    });
        }
        // The GUI and block removal happen only when the player has no pending opening, which the
        // wait above makes sure of. Only GUI crates leave results pending; the others have already
        // run theirs.
        if(!ArrowCrateNetworkManager.isOpening(player)) {
            // Results are registered under the player's UUID and this block's position.
            if(shouldOpenGui) ArrowCrateNetworkManager.addResults(player.method_5667(), field_11867, results);

            // The display stacks list every entry in the drop pool, not only the drawn ones, with
            // empty stacks filtered out. The payload is sent even for non-GUI crates, whose
            // results list is empty.
            List<class_1799> displayStacks = data.drops().method_34994().stream()
                    .map(entry -> entry.comp_2542().getDisplayableItem().get())
                    .filter(stack -> !stack.method_7960())
                    .toList();

            NetworkManager.sendToPlayer(
                    player,
                    new OpenCrateGuiPayload(data.id(), data.type(), results, displayStacks)
            );
            // The block is removed only after the payload has been sent, and false is passed to
            // method_8650.
            field_11863.method_8650(field_11867, false);
        }
    }

    public ArrowCrateData getData() {
        return data;
    }

    /**
     * Stays true after finishOpening because the UUID is never cleared in this class.
     */
    public boolean isOpening(){
        return this.openingPlayerUUID != null;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11007(nbt, lookup);
        // openTicks is always written, while the opener and data are written only when they are
        // non-null.
        nbt.method_10569(ACConstants.TAGS.OPEN_TICKS_TAG, openTicks);
        if(openingPlayerUUID != null) {
            nbt.method_25927(ACConstants.TAGS.OPENING_PLAYER_TAG, openingPlayerUUID);
        }
        if(data != null) {
            // If encoding yields no result, the data tag is left out.
            ArrowCrateData.CODEC.encodeStart(class_2509.field_11560, data).resultOrPartial().ifPresent(dataNbt -> {
                nbt.method_10566(ACConstants.TAGS.CRATE_DATA_TAG, dataNbt);
            });
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11014(nbt, lookup);
        this.openTicks = nbt.method_10550(ACConstants.TAGS.OPEN_TICKS_TAG);
        // A missing opener tag leaves any current UUID in place rather than clearing it.
        if(nbt.method_25928(ACConstants.TAGS.OPENING_PLAYER_TAG)) {
            this.openingPlayerUUID = nbt.method_25926(ACConstants.TAGS.OPENING_PLAYER_TAG);
        }
        // Data is replaced only when the tag is present and decodes to a result; otherwise the
        // existing data stays.
        if(nbt.method_10545(ACConstants.TAGS.CRATE_DATA_TAG)){
            ArrowCrateData.CODEC.parse(class_2509.field_11560, nbt.method_10580(ACConstants.TAGS.CRATE_DATA_TAG)).resultOrPartial().ifPresent(parsed -> {
                this.data = parsed;
            });
        }
    }
}
