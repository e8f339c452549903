/*
 * Lays out and paints one page of a crate's drops in JEI: the crate item as the input at the left
 * and up to fifteen drops in a five-column grid. Each drop's tooltip shows its chance, which is
 * its weight over the weight of all the crate's drops. setRecipe places the ingredient slots, and
 * draw paints the background, the slot frames and the page counter. Both compute the same grid
 * positions, so their offsets must be changed together.
 */
package dev.fenrerio.arrowcrates.compat.jei.categories;

import dev.fenrerio.arrowcrates.compat.jei.data.CrateJeiRecipe;
import dev.fenrerio.arrowcrates.compat.jei.libs.ArrowCrateJeiTypes;
import dev.fenrerio.arrowcrates.libs.ACConstants;
import dev.fenrerio.arrowcrates.registries.ArrowCrateItemRegistry;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CrateLootCategory implements IRecipeCategory<CrateJeiRecipe> {
    private static final int WIDTH = 150;
    private static final int HEIGHT = 60;

    private final IDrawable icon;
    private final IDrawable background;
    private final IDrawable slot;

    /**
     * If no crate item has been registered yet, firstCrate is null and the icon falls back to the
     * empty stack.
     */
    public CrateLootCategory(IGuiHelper guiHelper) {
        class_1799 stackIcon = class_1799.field_8037;
        if(ArrowCrateItemRegistry.firstCrate != null) {
            stackIcon = ArrowCrateItemRegistry.firstCrate.get().method_7854();
        }
        this.icon = guiHelper.createDrawableItemStack(stackIcon);

        var builderBg = guiHelper.drawableBuilder(ACConstants.of("textures/gui/jei/crate_loot_background.png"), 0, 0, WIDTH, HEIGHT);
        // The texture size equals the drawn region, so the whole image maps onto the 150x60 area.
        builderBg.setTextureSize(WIDTH, HEIGHT);
        this.background = builderBg.build();

        this.slot = guiHelper.getSlotDrawable();
    }

    @Override
    public @NotNull RecipeType<CrateJeiRecipe> getRecipeType() {
        return ArrowCrateJeiTypes.CRATE_LOOT_TYPE;
    }

    @Override
    public @NotNull class_2561 getTitle() {
        return class_2561.method_43471("gui.jei.arrowcrates.crate_loot.title");
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void draw(CrateJeiRecipe recipe, IRecipeSlotsView recipeSlotsView, class_332 guiGraphics, double mouseX, double mouseY) {
        background.draw(guiGraphics, 0, 0);
        // The frame sits one pixel up and left of the input slot that setRecipe puts at 10,22.
        slot.draw(guiGraphics, 9, 21);

        // Draw drop slots
        var entries = recipe.pagedDrops();
        int startX = 48;
        int startY = 3;
        int slotsPerRow = 5;

        for (int i = 0; i < entries.size(); i++) {
            // Index 7 gives column 2 and row 1, so x = 48 + 36 = 84 and y = 3 + 18 = 21. The frame
            // is drawn at 83,20, one pixel up and left of the slot that setRecipe places at 84,21.
            int x = startX + (i % slotsPerRow) * 18;
            int y = startY + (i / slotsPerRow) * 18;
            slot.draw(guiGraphics, x - 1, y - 1);
        }

        // The counter appears only when a crate needs more than one page, e.g. "2/3" drawn in grey
        // at 9,45.
        if (recipe.totalPages() > 1) {
            String pageText = recipe.page() + "/" + recipe.totalPages();
            guiGraphics.method_51433(
                class_310.method_1551().field_1772,
                pageText,
                9, 45,
                0x888888,
                false
            );
        }
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CrateJeiRecipe recipe, IFocusGroup focusGroup) {
        var supplier = ArrowCrateItemRegistry.getCrateItem(recipe.crateData().id());
        // The input slot is added only when the crate id resolves to an item.
        if (supplier != null && supplier.get() != null) {
            class_1799 specificCrateStack = supplier.get().method_7854();
            builder.addSlot(RecipeIngredientRole.INPUT, 10, 22)
                .addItemStack(specificCrateStack);
        }

        // Total weight calculation for chances
        var allEntries = recipe.crateData().drops().method_34994();
        // The weight is summed over every drop of the crate, not just this page, so chances are
        // for the whole crate: weights 5, 15 and 30 total 50, and weight 5 shows 10.00%.
        int totalWeight = allEntries.stream().mapToInt(e -> e.method_34979().method_34976()).sum();

        // Only add the visible entries for this page
        var pageEntries = recipe.pagedDrops();
        int startX = 48;
        int startY = 4;
        int slotsPerRow = 5;

        for (int i = 0; i < pageEntries.size(); i++) {
            var entry = pageEntries.get(i);
            // The LazyItemStack parses its JSON on the first get() and caches the result.
            var stack = entry.comp_2542().getDisplayableItem().get();

            // Empty stacks get no slot, but the index still advances, so later drops keep the grid
            // cell whose frame draw paints.
            if (!stack.method_7960()) {
                int weight = entry.method_34979().method_34976();
                // A total weight of zero yields 0% rather than a division by zero.
                double chance = totalWeight > 0 ? ((double) weight / totalWeight) * 100.0 : 0.0;

                int x = startX + (i % slotsPerRow) * 18;
                int y = startY + (i / slotsPerRow) * 18;

                builder.addOutputSlot(x, y - 1)
                    .addItemStack(stack)
                    .addRichTooltipCallback((recipeSlotView, tooltip) -> {
                        // The tooltip reads, for example, "Chance: 10.00% [5/50]".
                        String formattedChance = String.format("%.2f%%", chance);
                        tooltip.add(
                            class_2561.method_43473()
                                .method_10852(class_2561.method_43470("Chance: " + formattedChance).method_27692(class_124.field_1054))
                                .method_10852(class_2561.method_43470(" [" + weight + "/" + totalWeight + "]").method_27692(class_124.field_1063))
                        );
                    });
            }
        }
    }
}
