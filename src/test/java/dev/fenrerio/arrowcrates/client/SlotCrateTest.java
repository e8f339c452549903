/*
 * Covers slot crates end to end. Opening one shows a CrateSlotScreen with one reel per pull.
 * Pressing its button spins the reels with sounds, and closing the screen hands out the rewards on
 * the server. The other tests check that OpenCrateGuiPayload survives its codec and that a lone
 * SlotWidget stops on its own result at the centre.
 */
package dev.fenrerio.arrowcrates.client;

import static dev.fenrerio.arrowcrates.TestMod.PLAYER;
import static dev.fenrerio.arrowcrates.TestMod.SERVER;
import static dev.fenrerio.arrowcrates.TestMod.WORLD;
import static dev.fenrerio.arrowcrates.TestMod.commands;
import static dev.fenrerio.arrowcrates.TestMod.crate;
import static dev.fenrerio.arrowcrates.TestMod.item;
import static dev.fenrerio.arrowcrates.TestMod.place;
import static dev.fenrerio.arrowcrates.TestMod.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fenrerio.arrowcrates.TestMod;
import dev.fenrerio.arrowcrates.client.screens.CrateSlotScreen;
import dev.fenrerio.arrowcrates.client.screens.widgets.SlotWidget;
import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateType;
import dev.fenrerio.arrowcrates.data.LazyItemStack;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultCommands;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultItem;
import dev.fenrerio.arrowcrates.network.OpenCrateGuiPayload;
import dev.fenrerio.arrowcrates.registries.ArrowCrateNetworkManager;
import dev.fenrerio.arrowcrates.registries.ArrowCrateSoundRegistry;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_4185;
import net.minecraft.class_9129;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SlotCrateTest {
    private static final class_310 CLIENT = class_310.method_1551();

    @BeforeAll
    static void start() {
        // lucky has two pulls, delay 2 and two drops of equal weight.
        TestMod.start(Map.of("lucky.json", crate("lucky", "slots", "advanced", 2, 2,
                item("minecraft:diamond", 3, 1), commands(1, "lucky {player_name}"))));
    }

    private static long played(class_3414 sound) {
        // Counts the played sounds, each cast to class_1109, whose event is the given one.
        return CLIENT.method_1483().played.stream().filter(s -> ((class_1109) s).sound() == sound).count();
    }

    @Test
    void slotCrateSpinsOnTheClientAndRewardsOnClose() {
        // Runs the flow twice, closing by button first and by key 256, the GLFW escape key,
        // second; shared state is reset each round.
        for (boolean escape : List.of(false, true)) {
            CLIENT.method_1483().played.clear();
            WORLD.entities.clear();
            SERVER.commands.clear();
            class_2338 pos = place("lucky", 2, 70, 4);
            WORLD.useBlock(PLAYER, class_1799.field_8037, pos);
            // After the delay the block is gone and only start and end have run, while the results
            // wait on the screen and isOpening stays true.
            tick(2);
            assertNull(WORLD.method_8320(pos));
            assertTrue(ArrowCrateNetworkManager.isOpening(PLAYER));
            assertEquals(2, SERVER.commands.size());
            CrateSlotScreen screen = assertInstanceOf(CrateSlotScreen.class, CLIENT.currentScreen);
            assertEquals(2, screen.children.stream().filter(SlotWidget.class::isInstance).count());
            // The button is the screen's last child.
            class_4185 button = (class_4185) screen.children.get(screen.children.size() - 1);

            button.method_25306();
            assertEquals(1, played(ArrowCrateSoundRegistry.SLOT_PULL));
            // Pressing it plays the pull sound once and disables it (field_22763) while the reels
            // spin.
            assertFalse(button.field_22763);
            // A render follows each of the 115 ticks; by the end, click has played more than five
            // times, landed once per reel and win once.
            for (int t = 0; t < 20 + 70 + 25; t++) {
                screen.method_25393();
                screen.method_25394(new class_332(), 0, 0, 0);
            }
            assertTrue(played(ArrowCrateSoundRegistry.SLOT_CLICK) > 5);
            assertEquals(2, played(ArrowCrateSoundRegistry.SLOT_LANDED));
            assertEquals(1, played(ArrowCrateSoundRegistry.SLOT_WIN));
            assertTrue(button.field_22763);
            // Once the reels stop, the button is enabled again with the close label.
            assertEquals("gui.arrowlib.button.close", button.getMessage().getString());

            if (escape) screen.keyPressed(256);
            else button.method_25306();
            // Either way of closing removes the screen and ends the opening; each pull then gives
            // "lucky Steve" or a diamond drop at the block centre.
            assertNull(CLIENT.currentScreen);
            assertFalse(ArrowCrateNetworkManager.isOpening(PLAYER));
            List<String> rewards = SERVER.commands.subList(2, SERVER.commands.size());
            assertEquals(2, rewards.size() + WORLD.entities.size());
            rewards.forEach(command -> assertEquals("lucky Steve", command));
            WORLD.entities.forEach(e -> assertEquals(List.of(2.5, 70.5, 4.5), List.of(((net.minecraft.class_1542) e).x, ((net.minecraft.class_1542) e).y, ((net.minecraft.class_1542) e).z)));
        }
    }

    @Test
    void openPayloadSurvivesItsCodec() {
        // Mixes an item result, a commands result with a display item, and one with
        // LazyItemStack.EMPTY, so both result types and an empty stack pass through the codec.
        OpenCrateGuiPayload payload = new OpenCrateGuiPayload("lucky", ArrowCrateType.WHEEL, List.of(
                new CrateResultItem(new LazyItemStack(class_1802.field_8477, 3)),
                new CrateResultCommands(List.of("a", "b"), new LazyItemStack(class_1802.field_8831)),
                new CrateResultCommands(List.of("c"), LazyItemStack.EMPTY)),
                List.of(new class_1799(class_1802.field_8477, 3), new class_1799(class_1802.field_8407)));
        class_9129 buf = new class_9129();
        OpenCrateGuiPayload.CODEC.encode(buf, payload);
        OpenCrateGuiPayload copy = OpenCrateGuiPayload.CODEC.decode(buf);

        assertEquals("lucky", copy.crateID());
        assertEquals(ArrowCrateType.WHEEL, copy.crateType());
        // The displayable items come back as "3 minecraft:diamond", "1 minecraft:dirt" and
        // "empty".
        assertEquals(List.of("3 minecraft:diamond", "1 minecraft:dirt", "empty"), copy.results().stream().map(r -> r.getDisplayableItem().get().toString()).toList());
        assertEquals(List.of("a", "b"), ((CrateResultCommands) copy.results().get(1)).commands());
        assertEquals(List.of("3 minecraft:diamond", "1 minecraft:paper"), copy.displayItems().stream().map(class_1799::toString).toList());
    }

    @Test
    void eachReelComesToRestOnItsOwnResult() {
        // The result displays two of class_1802.field_8542, read back as "2 minecraft:bedrock".
        ArrowCrateResult result = new CrateResultCommands(List.of(), new LazyItemStack(class_1802.field_8542, 2));
        // One pool holds three stacks; the other holds only class_1799.field_8037.
        for (List<class_1799> pool : List.of(List.of(new class_1799(class_1802.field_8477), new class_1799(class_1802.field_8831), new class_1799(class_1802.field_8407)),
                List.of(class_1799.field_8037))) {
            SlotWidget reel = new SlotWidget(100, 50, 30, 100, result, 2, pool, r -> { });
            reel.start();
            for (int t = 0; t < 70 + 2 * 25; t++) reel.tick();
            class_332 context = new class_332();
            reel.method_25394(context, 0, 0, 0);
            // Only draws at x 107 and y 92, that is 100 + 15 - 8 and 50 + 50 - 8, count as the
            // centre; exactly one may be there, and it must be the result's stack rather than a
            // pool item.
            var centre = context.items.stream().filter(d -> d.x() == 100 + 15 - 8 && d.y() == 50 + 50 - 8).toList();
            assertEquals(1, centre.size());
            assertEquals("2 minecraft:bedrock", centre.get(0).what().toString());
        }
    }
}
