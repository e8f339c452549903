// Stand-in for the JEI API.
package mezz.jei.api.gui.drawable;

import net.minecraft.class_332;

public interface IDrawable {
    void draw(class_332 context, int xOffset, int yOffset);
}
