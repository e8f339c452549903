// Stand-in for the JEI host program: loads the jei_mod_plugin entrypoints, keeps categories, catalysts and recipes, and lays recipes out.
package mezz.jei.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.fabricmc.loader.FabricLauncher;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class JeiRuntime {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<class_1799>> catalysts = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    public record Slot(RecipeIngredientRole role, int x, int y, List<class_1799> stacks, List<String> tooltip) {
    }

    public static JeiRuntime load() {
        JeiRuntime runtime = new JeiRuntime();
        List<IModPlugin> plugins = FabricLauncher.entrypoints("jei_mod_plugin", IModPlugin.class);
        IGuiHelper guiHelper = new IGuiHelper() {
            public IDrawableBuilder drawableBuilder(class_2960 texture, int u, int v, int width, int height) {
                return new IDrawableBuilder() {
                    // Texture size is ignored; JEI uses it to scale u and v.
                    public IDrawableBuilder setTextureSize(int textureWidth, int textureHeight) {
                        return this;
                    }

                    public IDrawable build() {
                        // Draws nothing, where JEI's drawable paints the chosen texture region.
                        return (context, x, y) -> { };
                    }
                };
            }

            public IDrawable createDrawableItemStack(class_1799 stack) {
                return (context, x, y) -> context.method_51427(stack, x, y);
            }

            public IDrawable getSlotDrawable() {
                // An empty drawable, where JEI draws the slot background.
                return (context, x, y) -> { };
            }
        };
        plugins.forEach(p -> p.registerCategories(new IRecipeCategoryRegistration() {
            public mezz.jei.api.helpers.IJeiHelpers getJeiHelpers() {
                return () -> guiHelper;
            }

            public void addRecipeCategories(IRecipeCategory<?>... added) {
                runtime.categories.addAll(List.of(added));
            }
        }));
        plugins.forEach(p -> p.registerRecipeCatalysts((IRecipeCatalystRegistration) (stack, types) -> {
            for (RecipeType<?> type : types) runtime.catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(stack);
        }));
        plugins.forEach(p -> p.registerRecipes(new IRecipeRegistration() {
            public <T> void addRecipes(RecipeType<T> type, List<T> added) {
                runtime.recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
            }
        }));
        return runtime;
    }

    public static <T> List<Slot> setRecipe(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        // Focuses go in as null, where JEI passes a focus group that is empty when nothing is
        // focused.
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>(), new ArrayList<>());
            slots.add(slot);
            return new IRecipeSlotBuilder() {
                public IRecipeSlotBuilder addItemStack(class_1799 stack) {
                    slot.stacks().add(stack);
                    return this;
                }

                public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
                    // Runs the callback at once with a null slot view; JEI calls it when the
                    // tooltip is shown.
                    callback.onRichTooltip(null, line -> slot.tooltip().add(line.getString()));
                    return this;
                }
            };
        }, recipe, null);
        return slots;
    }

    public static <T> class_332 draw(IRecipeCategory<T> category, T recipe) {
        class_332 context = new class_332();
        category.draw(recipe, null, context, 0, 0);
        return context;
    }
}
