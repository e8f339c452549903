// Stand-in for Minecraft's SinglePreparationResourceReloader.
package net.minecraft;

public abstract class class_4080<T> {
    protected abstract void method_18788(T prepared, class_3300 manager, class_3695 profiler);
}
