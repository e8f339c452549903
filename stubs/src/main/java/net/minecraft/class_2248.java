// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.List;

public abstract class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);

    protected class_2248(class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_1792 method_8389() {
        // Gives null for a block with no item, where Minecraft gives air.
        return class_1792.BLOCK_ITEMS.get(this);
    }

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public List<class_1799> droppedStacks(class_2680 state, class_1937 world) {
        return method_9560(state, new class_8567.class_8568(world));
    }
}
