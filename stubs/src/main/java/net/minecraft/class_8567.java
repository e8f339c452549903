// Stand-in for Minecraft's LootContextParameterSet and its Builder.
package net.minecraft;

public class class_8567 {
    public record class_8568(class_1937 world) {
    }
}
