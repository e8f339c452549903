// Stand-in for the JEI API.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST, RENDER_ONLY
}
