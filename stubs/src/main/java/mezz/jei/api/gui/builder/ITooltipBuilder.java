// Stand-in for the JEI API.
package mezz.jei.api.gui.builder;

import net.minecraft.class_2561;

public interface ITooltipBuilder {
    void add(class_2561 line);
}
