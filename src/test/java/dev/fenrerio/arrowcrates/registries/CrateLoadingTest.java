/*
 * Starts the mod with two valid crates and five that must be skipped. It checks what loading
 * registers for each valid crate and that the others leave no block or item. It also checks how
 * the result registries treat duplicate ids.
 */
package dev.fenrerio.arrowcrates.registries;

import static dev.fenrerio.arrowcrates.TestMod.block;
import static dev.fenrerio.arrowcrates.TestMod.commands;
import static dev.fenrerio.arrowcrates.TestMod.crate;
import static dev.fenrerio.arrowcrates.TestMod.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dev.fenrerio.arrowcrates.TestMod;
import dev.fenrerio.arrowcrates.blocks.CrateBlock;
import dev.fenrerio.arrowcrates.blocks.SimpleCrateBlock;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.data.ArrowCrateResultType;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultCommands;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultItem;
import dev.fenrerio.arrowcrates.items.CrateBlockItem;
import dev.fenrerio.arrowcrates.libs.ACConstants;
import dev.fenrerio.arrowcrates.libs.BuiltInCrateResults;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CrateLoadingTest {
    @BeforeAll
    static void start() {
        // off is disabled, nokey lacks pulls, badtype uses type "spin", badresult names the
        // unregistered arrowcrates:gift, and notjson cannot be parsed.
        TestMod.start(Map.of(
                "gold.json", crate("gold", "interact", "advanced", 2, 10, item("minecraft:diamond", 2, 3), commands(1, "say hi")),
                "wood.json", crate("wood", "slots", "simple", 1, 5, item("minecraft:dirt", 1, 1)),
                "off.json", crate("off", "interact", "simple", 1, 5).replace("\"enabled\":true", "\"enabled\":false"),
                "nokey.json", crate("nokey", "interact", "simple", 1, 5).replace("\"pulls\":1,", ""),
                "badtype.json", crate("badtype", "spin", "simple", 1, 5),
                "badresult.json", crate("badresult", "drop", "simple", 1, 5, item("minecraft:dirt", 1, 1)).replace("arrowcrates:item", "arrowcrates:gift"),
                "notjson.json", "{ not json"));
    }

    @Test
    void loadsEachEnabledCrateAsBlockEntityTypeAndItem() {
        // Sorted, since this test does not check the registry's own order.
        List<String> ids = ArrowCrateRegistry.getData().stream().map(ArrowCrateData::id).sorted().toList();
        assertEquals(List.of("gold", "wood"), ids);
        // Advanced crates load as CrateBlock and simple ones as SimpleCrateBlock.
        assertInstanceOf(CrateBlock.class, block("gold"));
        assertInstanceOf(SimpleCrateBlock.class, block("wood"));
        for (String id : ids) {
            assertNotNull(class_7923.BLOCK_ENTITY_TYPE.method_10223(ACConstants.of(id)));
            CrateBlockItem item = assertInstanceOf(CrateBlockItem.class, class_7923.ITEM.method_10223(ACConstants.of(id)));
            // Each crate's item places exactly its registered block.
            assertSame(block(id), item.method_7711());
        }
        ArrowCrateData gold = ((CrateBlock) block("gold")).getData();
        assertEquals(2, gold.pulls());
        assertEquals(10, gold.delay());
        // Drops keep file order and weights: diamonds first with weight 3, then the commands.
        var drops = gold.drops().method_34994();
        assertEquals(3, drops.get(0).method_34979().method_34976());
        class_1799 diamonds = ((CrateResultItem) drops.get(0).comp_2542()).item().get();
        assertEquals("2 minecraft:diamond", diamonds.toString());
        assertEquals(List.of("say hi"), ((CrateResultCommands) drops.get(1).comp_2542()).commands());

        // The tab lists one item per crate in registry order, and its icon is the first of them.
        class_1761 tab = class_7923.ITEM_GROUP.method_10223(ACConstants.of("crate_tab"));
        List<String> tabItems = tab.entries().stream().map(class_1799::toString).toList();
        List<String> expected = ArrowCrateRegistry.getData().stream().map(d -> "1 arrowcrates:" + d.id()).toList();
        assertEquals(expected, tabItems);
        assertEquals(expected.get(0), tab.icon().toString());

        for (String sound : List.of("pull", "click", "landed", "win")) {
            // Four slot sounds are registered under crate.slot.
            assertNotNull(class_7923.field_41172.method_10223(ACConstants.of("crate.slot." + sound)));
        }
        // The built-in types sit under item and commands, the ids the crate files use with the
        // arrowcrates namespace.
        assertSame(BuiltInCrateResults.ITEM, ArrowCrateResultRegistry.getResultType(ACConstants.of("item")));
        assertSame(BuiltInCrateResults.COMMANDS, ArrowCrateResultRegistry.getResultType(ACConstants.of("commands")));
    }

    @Test
    void disabledAndMalformedCratesAreSkipped() {
        // Each rejected crate leaves neither a block nor an item.
        for (String id : List.of("off", "nokey", "badtype", "badresult", "notjson")) {
            assertNull(block(id), id);
            assertNull(class_7923.ITEM.method_10223(ACConstants.of(id)), id);
        }
    }

    @Test
    void resultTypesAndNamedResultsAreRegisteredOnce() {
        // A second result type under item throws.
        assertThrows(IllegalStateException.class, () -> ArrowCrateResultRegistry.registerResultType(
                new ArrowCrateResultType<>(ACConstants.of("item"), CrateResultItem.CODEC)));

        CrateResultCommands result = new CrateResultCommands(List.of("say named"));
        ArrowCrateResultRegistry.registerResult(ACConstants.of("named"), result);
        // Named results are registered once as well; the typed getResult returns null when the
        // stored result is not of the requested class.
        assertThrows(IllegalStateException.class, () -> ArrowCrateResultRegistry.registerResult(ACConstants.of("named"), result));
        assertSame(result, ArrowCrateResultRegistry.getResult(ACConstants.of("named"), CrateResultCommands.class));
        assertNull(ArrowCrateResultRegistry.getResult(ACConstants.of("named"), CrateResultItem.class));
        // After clearResults the untyped getResult also returns null.
        ArrowCrateResultRegistry.clearResults();
        assertNull(ArrowCrateResultRegistry.getResult(ACConstants.of("named")));
    }
}
