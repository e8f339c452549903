// Stand-in for Minecraft's Weighted, and Present: a value with its weight.
package net.minecraft;

public interface class_6008 {
    class_6007 method_34979();

    record class_6010<T>(T comp_2542, class_6007 weight) implements class_6008 {
        public class_6007 method_34979() {
            return weight;
        }
    }
}
