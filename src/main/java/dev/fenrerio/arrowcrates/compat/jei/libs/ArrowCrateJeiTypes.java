/*
 * Holds the one JEI recipe type under which crate pages are registered and crate items act as
 * catalysts.
 */
package dev.fenrerio.arrowcrates.compat.jei.libs;

import dev.fenrerio.arrowcrates.compat.jei.data.CrateJeiRecipe;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import mezz.jei.api.recipe.RecipeType;

public class ArrowCrateJeiTypes {
    public static final RecipeType<CrateJeiRecipe> CRATE_LOOT_TYPE =
            RecipeType.create(ACConstants.MODID, "crate_loot", CrateJeiRecipe.class);
}
