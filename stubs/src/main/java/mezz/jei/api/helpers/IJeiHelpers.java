// Stand-in for the JEI API.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
