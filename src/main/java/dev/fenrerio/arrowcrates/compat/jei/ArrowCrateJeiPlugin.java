/*
 * Registers the crate loot view with JEI: one category, each registered crate's item as a
 * catalyst, and each crate's drop list cut into pages of at most fifteen entries. The category and
 * the recipe pages are linked only through the shared CRATE_LOOT_TYPE, so the category's type, the
 * catalysts and the pages must all use that same type to show up together.
 */
package dev.fenrerio.arrowcrates.compat.jei;

import dev.fenrerio.arrowcrates.compat.jei.categories.CrateLootCategory;
import dev.fenrerio.arrowcrates.compat.jei.data.CrateJeiRecipe;
import dev.fenrerio.arrowcrates.compat.jei.libs.ArrowCrateJeiTypes;
import dev.fenrerio.arrowcrates.libs.ACConstants;
import dev.fenrerio.arrowcrates.registries.ArrowCrateItemRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateRegistry;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class ArrowCrateJeiPlugin implements IModPlugin {

    @Override
    public @NotNull class_2960 getPluginUid() {
        return ACConstants.of("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
            new CrateLootCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        ArrowCrateRegistry.getData().forEach(data -> {
            var supplier = ArrowCrateItemRegistry.getCrateItem(data.id());
            // Each crate's item is a catalyst of the crate loot type.
            registration.addRecipeCatalyst(supplier.get().method_7854(), ArrowCrateJeiTypes.CRATE_LOOT_TYPE);
        });
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<CrateJeiRecipe> pagedRecipes = new ArrayList<>();
        int pageSize = 15; // 5x3 grid

        ArrowCrateRegistry.getData().forEach(data -> {
            var allDrops = data.drops().method_34994();
            // Pages come from ceiling division, so 31 drops give ceil(31 / 15) = 3 pages holding
            // 15, 15 and 1 entries.
            int totalPages = (int) Math.ceil((double) allDrops.size() / pageSize);
            // A crate with no drops still gets one page, with an empty slice, so it remains
            // listed.
            if (totalPages == 0) totalPages = 1;

            for (int p = 0; p < totalPages; p++) {
                int start = p * pageSize;
                int end = Math.min(start + pageSize, allDrops.size());
                // subList returns a view backed by the crate's drop list rather than a copy.
                var subList = allDrops.subList(start, end);
                // Page numbers are 1-based, as shown in the "page/total" counter.
                pagedRecipes.add(new CrateJeiRecipe(data, subList, p + 1, totalPages));
            }
        });

        registration.addRecipes(ArrowCrateJeiTypes.CRATE_LOOT_TYPE, pagedRecipes);
    }
}
