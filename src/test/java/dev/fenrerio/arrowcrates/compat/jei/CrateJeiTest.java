/*
 * Loads the JEI plugin for the started mod and inspects its single crate loot category. The tests
 * check each recipe page's layout, the chances in its tooltips, how drops split over pages, and
 * which items are catalysts. Pages are found by filtering the plugin's recipes by crate id, and
 * drawing a page yields the texts it writes.
 */
package dev.fenrerio.arrowcrates.compat.jei;

import static dev.fenrerio.arrowcrates.TestMod.commands;
import static dev.fenrerio.arrowcrates.TestMod.crate;
import static dev.fenrerio.arrowcrates.TestMod.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import dev.fenrerio.arrowcrates.TestMod;
import dev.fenrerio.arrowcrates.compat.jei.data.CrateJeiRecipe;
import dev.fenrerio.arrowcrates.compat.jei.libs.ArrowCrateJeiTypes;
import dev.fenrerio.arrowcrates.registries.ArrowCrateRegistry;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.runtime.JeiRuntime;

import net.minecraft.class_1799;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CrateJeiTest {
    private static JeiRuntime jei;

    private static JsonObject[] drops(int count) {
        // The i-th drop has count i + 1, so a slot's count shows which drop it holds.
        return IntStream.range(0, count).mapToObj(i -> item("minecraft:dirt", i + 1, 1)).toArray(JsonObject[]::new);
    }

    @BeforeAll
    static void start() {
        // small has weights 5 and 35, a total of 40; big, fifteen and sixteen test the page split;
        // none has no drops.
        TestMod.start(Map.of(
                "small.json", crate("small", "drop", "advanced", 1, 1, commands(5, "a"), item("minecraft:diamond", 1, 35)),
                "big.json", crate("big", "slots", "simple", 1, 1, drops(31)),
                "fifteen.json", crate("fifteen", "slots", "simple", 1, 1, drops(15)),
                "sixteen.json", crate("sixteen", "slots", "simple", 1, 1, drops(16)),
                "none.json", crate("none", "slots", "simple", 1, 1)));
        // Loaded after TestMod.start, because the plugin reads the loaded crates.
        jei = JeiRuntime.load();
    }

    @SuppressWarnings("unchecked")
    private static IRecipeCategory<CrateJeiRecipe> category() {
        return (IRecipeCategory<CrateJeiRecipe>) jei.categories.get(0);
    }

    private static List<CrateJeiRecipe> pages(String id) {
        // Each recipe is one page of one crate, kept in the plugin's order.
        return jei.recipes.get(ArrowCrateJeiTypes.CRATE_LOOT_TYPE).stream().map(CrateJeiRecipe.class::cast)
                .filter(r -> r.crateData().id().equals(id)).toList();
    }

    private static List<String> drawnTexts(CrateJeiRecipe page) {
        return JeiRuntime.draw(category(), page).texts.stream().map(d -> (String) d.what()).toList();
    }

    @Test
    void pluginShowsEachCratesDropsWithChancesAndCratesAsCatalysts() {
        IRecipeCategory<CrateJeiRecipe> category = category();
        assertEquals(1, jei.categories.size());
        assertEquals("arrowcrates:crate_loot", category.getRecipeType().uid().toString());
        assertEquals("gui.jei.arrowcrates.crate_loot.title", category.getTitle().getString());
        assertEquals(List.of(150, 60), List.of(category.getWidth(), category.getHeight()));
        class_332 icon = new class_332();
        category.getIcon().draw(icon, 0, 0);
        // The icon draws the first loaded crate's item.
        assertEquals("1 arrowcrates:" + ArrowCrateRegistry.getData().get(0).id(), icon.items.get(0).what().toString());
        assertNotNull(getClass().getResource("/assets/arrowcrates/textures/gui/jei/crate_loot_background.png"));

        List<JeiRuntime.Slot> slots = JeiRuntime.setRecipe(category, pages("small").get(0));
        assertEquals(3, slots.size());
        // Slot 0 is the crate as input at 10, 22, followed by one output slot per drop on the
        // page.
        assertEquals(List.of(RecipeIngredientRole.INPUT, 10, 22, "1 arrowcrates:small"),
                List.of(slots.get(0).role(), slots.get(0).x(), slots.get(0).y(), slots.get(0).stacks().get(0).toString()));
        // Chance is weight over total: 5/40 = 12.50% for the commands entry shown as paper, and
        // 35/40 = 87.50% for the diamond one slot along at 66.
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 48, 3, "1 minecraft:paper", "Chance: 12.50% [5/40]"),
                List.of(slots.get(1).role(), slots.get(1).x(), slots.get(1).y(), slots.get(1).stacks().get(0).toString(), slots.get(1).tooltip().get(0)));
        assertEquals(List.of(66, 3, "Chance: 87.50% [35/40]"), List.of(slots.get(2).x(), slots.get(2).y(), slots.get(2).tooltip().get(0)));

        List<CrateJeiRecipe> big = pages("big");
        // 31 drops make pages of 15, 15 and 1.
        assertEquals(List.of(15, 15, 1), big.stream().map(p -> p.pagedDrops().size()).toList());
        List<JeiRuntime.Slot> second = JeiRuntime.setRecipe(category, big.get(1));
        // Slot 15 of page two is its fifteenth drop, the 30th overall, so its count is 30; 120 =
        // 48 + 4 × 18, 39 = 3 + 2 × 18, and 1/31 = 3.23%.
        assertEquals(List.of(120, 39, "30 minecraft:dirt", "Chance: 3.23% [1/31]"),
                List.of(second.get(15).x(), second.get(15).y(), second.get(15).stacks().get(0).toString(), second.get(15).tooltip().get(0)));
        // A page of a crate with several pages draws its number as page/total.
        assertEquals(List.of("2/3"), drawnTexts(big.get(1)));

        List<String> catalysts = jei.catalysts.get(ArrowCrateJeiTypes.CRATE_LOOT_TYPE).stream().map(class_1799::toString).toList();
        // Each loaded crate's item is a catalyst, in registry order.
        assertEquals(ArrowCrateRegistry.getData().stream().map(d -> "1 arrowcrates:" + d.id()).toList(), catalysts);
    }

    @Test
    void pagesHoldFifteenDropsAndAnEmptyCrateHasOnePage() {
        assertEquals(List.of(15), pages("fifteen").stream().map(p -> p.pagedDrops().size()).toList());
        // A crate with a single page draws no page number.
        assertTrue(drawnTexts(pages("fifteen").get(0)).isEmpty());
        assertEquals(List.of(15, 1), pages("sixteen").stream().map(p -> p.pagedDrops().size()).toList());
        assertEquals(List.of("1/2"), drawnTexts(pages("sixteen").get(0)));
        CrateJeiRecipe none = pages("none").get(0);
        // A crate with no drops still has one page, laid out as only the input slot.
        assertEquals(List.of(1, 1, 0), List.of(pages("none").size(), none.totalPages(), none.pagedDrops().size()));
        assertEquals(1, JeiRuntime.setRecipe(category(), none).size());
    }
}
