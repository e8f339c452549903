/*
 * Holds one JEI page of a crate: its data, that page's slice of weighted drops, the 1-based page
 * number and the page count.
 */
package dev.fenrerio.arrowcrates.compat.jei.data;

import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.data.ArrowCrateResult;

import java.util.List;

import net.minecraft.class_6008;

public record CrateJeiRecipe(ArrowCrateData crateData, List<class_6008.class_6010<ArrowCrateResult>> pagedDrops, int page, int totalPages) {
}
