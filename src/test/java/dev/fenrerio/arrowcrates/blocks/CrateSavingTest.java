/*
 * Checks that a crate block entity's saved compound restores both the crate's data and its opening
 * state. One test saves a drop crate while it is opening and loads the compound into another
 * crate's block entity. The other test loads compounds with keys missing.
 */
package dev.fenrerio.arrowcrates.blocks;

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
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fenrerio.arrowcrates.TestMod;
import dev.fenrerio.arrowcrates.blocks.entities.SimpleCrateBlockEntity;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.data.ArrowCrateType;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CrateSavingTest {
    @BeforeAll
    static void start() {
        TestMod.start(Map.of(
                "saved.json", crate("saved", "drop", "advanced", 1, 10, item("minecraft:diamond", 5, 1)),
                "other.json", crate("other", "interact", "simple", 1, 10, commands(1, "other reward"))));
    }

    @Test
    void aCrateSavedWhileOpeningResumesForTheSamePlayerWithItsSavedData() {
        class_2338 pos = place("saved", 0, 60, 0);
        WORLD.breakBlock(PLAYER, pos);
        tick(4);
        // Four of the ten delay ticks have passed when method_38244 captures the state.
        class_2487 nbt = WORLD.method_8321(pos).method_38244(null);

        place("other", 0, 60, 0);
        SimpleCrateBlockEntity loaded = (SimpleCrateBlockEntity) WORLD.method_8321(pos);
        // The new simple block entity at the same spot takes the saved compound; its data becomes
        // the saved crate's, so the type reads DROP.
        loaded.method_58690(nbt, null);
        assertEquals(ArrowCrateType.DROP, loaded.getData().type());
        assertTrue(loaded.isOpening());
        // Six delay ticks remain; loading reran no start command, and the sixth tick runs the end
        // command and drops five diamonds.
        tick(5);
        assertEquals(1, SERVER.commands.size());
        tick(1);
        assertEquals(List.of("start Steve 0 60 0", "end Steve"), SERVER.commands);
        assertEquals("5 minecraft:diamond", ((class_1542) WORLD.entities.get(0)).stack.toString());
    }

    @Test
    void missingKeysKeepTheOwnDataAndReadAsIdle() {
        SimpleCrateBlockEntity crate = (SimpleCrateBlockEntity) WORLD.method_8321(place("other", 5, 60, 0));
        ArrowCrateData own = crate.getData();
        // An empty compound keeps the very same data object and leaves the crate idle.
        crate.method_58690(new class_2487(), null);
        assertSame(own, crate.getData());
        assertFalse(crate.isOpening());

        class_2487 noTicks = new class_2487();
        // With only an opening player and no tick count, twenty ticks run no command.
        noTicks.method_25927("opening_player", PLAYER.method_5667());
        crate.method_58690(noTicks, null);
        SERVER.commands.clear();
        tick(20);
        assertTrue(SERVER.commands.isEmpty());
    }
}
