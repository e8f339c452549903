// Stand-in for the JEI API.
package mezz.jei.api.gui.builder;

import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;

import net.minecraft.class_1799;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(class_1799 stack);

    IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback);
}
