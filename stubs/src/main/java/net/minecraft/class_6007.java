// Stand-in for Minecraft's Weight.
package net.minecraft;

public record class_6007(int value) {
    public int method_34976() {
        return value;
    }
}
