// Stand-in for the JEI API.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
