// Stand-in for Minecraft's PlayerEntity, with its name.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final String name;

    public class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
