/*
 * Drives crates through opening in the shared world: a right-click or break starts one, and tick
 * advances its delay. The server's command list and the world's item entities show the result.
 * Each test places its own crate at its own position. clear resets commands, entities and the
 * random seed so that draws repeat.
 */
package dev.fenrerio.arrowcrates.blocks;

import static dev.fenrerio.arrowcrates.TestMod.PLAYER;
import static dev.fenrerio.arrowcrates.TestMod.SERVER;
import static dev.fenrerio.arrowcrates.TestMod.WORLD;
import static dev.fenrerio.arrowcrates.TestMod.block;
import static dev.fenrerio.arrowcrates.TestMod.commands;
import static dev.fenrerio.arrowcrates.TestMod.crate;
import static dev.fenrerio.arrowcrates.TestMod.item;
import static dev.fenrerio.arrowcrates.TestMod.place;
import static dev.fenrerio.arrowcrates.TestMod.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fenrerio.arrowcrates.TestMod;
import dev.fenrerio.arrowcrates.blocks.entities.CrateBlockEntity;
import dev.fenrerio.arrowcrates.registries.ArrowCrateNetworkManager;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrateOpeningTest {
    @BeforeAll
    static void start() {
        // fancy is advanced with two pulls and delay 5, breakable is a drop crate, weighted has
        // 400 pulls split 3 to 1, and instant has delay 0. quick is a slots crate whose results
        // stay pending until executeResults.
        TestMod.start(Map.of(
                "fancy.json", crate("fancy", "interact", "advanced", 2, 5, item("minecraft:diamond", 2, 1), commands(1, "reward {player_name} {x} {y} {z}")),
                "plain.json", crate("plain", "interact", "simple", 1, 3, commands(1, "plain reward")),
                "breakable.json", crate("breakable", "drop", "simple", 1, 3, item("minecraft:dirt", 5, 1)),
                "weighted.json", crate("weighted", "interact", "simple", 400, 1, item("minecraft:diamond", 1, 3), item("minecraft:dirt", 1, 1)),
                "instant.json", crate("instant", "interact", "simple", 1, 0, commands(1, "instant reward")),
                "quick.json", crate("quick", "slots", "simple", 1, 1, commands(1, "quick reward"))));
    }

    @BeforeEach
    void clear() {
        SERVER.commands.clear();
        WORLD.entities.clear();
        WORLD.method_8409().setSeed(7);
    }

    private static List<class_1542> items() {
        // Casts every entity to class_1542, so any other entity left in the world would fail here.
        return WORLD.entities.stream().map(class_1542.class::cast).toList();
    }

    @Test
    void advancedCrateOpensOnRightClickAndHandsOutItsPulls() {
        class_2338 pos = place("fancy", 1, 64, 2);
        WORLD.useBlock(PLAYER, class_1799.field_8037, pos);
        // The start command runs as soon as the crate is used, with placeholders filled from the
        // player and the block position.
        assertEquals(List.of("start Steve 1 64 2"), SERVER.commands);
        CrateBlockEntity crate = (CrateBlockEntity) WORLD.method_8321(pos);
        var controller = crate.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("crate_controller");
        assertEquals("open", controller.getTriggeredAnimation().getAnimationStages().get(0).animationName());

        // With delay 5, four ticks leave only the start command; the fifth runs the end command
        // and then the rewards.
        tick(4);
        assertEquals(1, SERVER.commands.size());
        tick(1);
        assertEquals("end Steve", SERVER.commands.get(1));
        List<String> rewards = SERVER.commands.subList(2, SERVER.commands.size());
        // Each of the two pulls gives either the command or the item, since both weigh 1, so the
        // two counts add up to 2.
        assertEquals(2, rewards.size() + items().size());
        rewards.forEach(command -> assertEquals("reward Steve 1 64 2", command));
        for (class_1542 drop : items()) {
            // Items drop at the block's centre, each coordinate plus 0.5.
            assertEquals(List.of(1.5, 64.5, 2.5), List.of(drop.x, drop.y, drop.z));
            assertEquals("2 minecraft:diamond", drop.stack.toString());
        }
        assertNull(WORLD.method_8320(pos));
    }

    @Test
    void simpleCrateOpensOnRightClickOnceAndThePlayerCanOpenAnother() {
        class_2338 pos = place("plain", 3, 64, 0);
        WORLD.useBlock(PLAYER, new class_1799(class_1802.field_8477), pos);
        // Two clicks, the first holding a class_1802.field_8477 stack, still give one start and
        // one reward.
        WORLD.useBlock(PLAYER, class_1799.field_8037, pos);
        tick(3);
        assertEquals(List.of("start Steve 3 64 0", "end Steve", "plain reward"), SERVER.commands);
        assertNull(WORLD.method_8320(pos));

        class_2338 second = place("plain", 4, 64, 0);
        WORLD.useBlock(PLAYER, class_1799.field_8037, second);
        tick(3);
        // Three more commands, six in all, so finishing the first crate left the player free to
        // open another.
        assertEquals(6, SERVER.commands.size());
        assertNull(WORLD.method_8320(second));
    }

    @Test
    void dropCrateOpensWhenBrokenAndNotOnRightClick() {
        class_2338 pos = place("breakable", 5, 64, 0);
        WORLD.useBlock(PLAYER, new class_1799(class_1802.field_8477), pos);
        assertTrue(SERVER.commands.isEmpty());
        // Breaking a drop crate returns false and keeps the block while it opens; a second break
        // adds no start command.
        assertFalse(WORLD.breakBlock(PLAYER, pos));
        assertFalse(WORLD.breakBlock(PLAYER, pos));
        assertNotNull(WORLD.method_8320(pos));
        assertEquals(List.of("start Steve 5 64 0"), SERVER.commands);
        tick(3);
        assertEquals("5 minecraft:dirt", items().get(0).stack.toString());
        assertNull(WORLD.method_8320(pos));
    }

    @Test
    void brokenCratesDropThemselvesButDropCratesNothing() {
        class_2338 pos = place("fancy", 6, 64, 0);
        // Breaking any other crate succeeds and drops the crate's own item without running a
        // command.
        assertTrue(WORLD.breakBlock(PLAYER, pos));
        assertEquals("1 arrowcrates:fancy", items().get(0).stack.toString());
        assertTrue(SERVER.commands.isEmpty());
        assertTrue(block("breakable").droppedStacks(block("breakable").method_9564(), WORLD).isEmpty());
    }

    @Test
    void pullsAreDrawnByWeight() {
        WORLD.useBlock(PLAYER, class_1799.field_8037, place("weighted", 7, 64, 0));
        tick(1);
        long diamonds = items().stream().filter(e -> e.stack.method_7909() == class_1802.field_8477).count();
        // Delay 1 hands out all 400 pulls in one tick; with weights 3 and 1 about 300 diamonds are
        // expected, and seed 7 keeps the count between 260 and 340.
        assertEquals(400, items().size());
        assertTrue(diamonds > 260 && diamonds < 340, "diamonds: " + diamonds);
    }

    @Test
    void aCrateWithNoDelayOpensOnTheNextTick() {
        class_2338 pos = place("instant", 8, 64, 0);
        WORLD.useBlock(PLAYER, class_1799.field_8037, pos);
        tick(1);
        // Delay 0 has run start, end and reward within one tick.
        assertEquals(List.of("start Steve 8 64 0", "end Steve", "instant reward"), SERVER.commands);
    }

    @Test
    void aCrateThatEndsWhileAnotherCratesResultsArePendingWaitsForThem() {
        class_2338 pos = place("plain", 10, 64, 0);
        WORLD.useBlock(PLAYER, class_1799.field_8037, pos);
        WORLD.useBlock(PLAYER, class_1799.field_8037, place("quick", 11, 64, 0));
        // quick ends first and its slots results stay pending, so isOpening is true; plain's three
        // ticks have passed, yet its block stays and it has run no end command.
        tick(4);
        assertTrue(ArrowCrateNetworkManager.isOpening(PLAYER));
        assertEquals(List.of("start Steve 10 64 0", "start Steve 11 64 0", "end Steve"), SERVER.commands);
        assertNotNull(WORLD.method_8320(pos));

        // This runs quick's reward; the next tick lets plain end and reward, and its block is
        // removed.
        ArrowCrateNetworkManager.executeResults(PLAYER);
        tick(1);
        assertEquals(List.of("quick reward", "end Steve", "plain reward"), SERVER.commands.subList(3, 6));
        assertNull(WORLD.method_8320(pos));
    }

    @Test
    void nothingRunsForAnOfflinePlayerOrOnTheClient() {
        class_2338 pos = place("plain", 9, 64, 0);
        WORLD.useBlock(PLAYER, class_1799.field_8037, pos);
        // While the player is off the server's list, plain passes its delay without ending;
        // re-adding the player restores the shared state.
        SERVER.method_3760().remove(PLAYER);
        tick(3);
        SERVER.method_3760().add(PLAYER);
        assertEquals(List.of("start Steve 9 64 0"), SERVER.commands);

        // useBlock on a class_1937 built with true as its second argument runs no command.
        class_1937 client = new class_1937(SERVER, true);
        client.method_8652(pos, block("plain").method_9564(), 3);
        client.useBlock(PLAYER, class_1799.field_8037, pos);
        assertEquals(1, SERVER.commands.size());
    }
}
