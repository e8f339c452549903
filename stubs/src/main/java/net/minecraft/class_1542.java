// Stand-in for Minecraft's ItemEntity: a stack lying in the world at a position.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final double x;
    public final double y;
    public final double z;
    public final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world);
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }
}
