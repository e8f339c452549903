// Stand-in for Minecraft's BuiltinModelItemRenderer.
package net.minecraft;

public class class_756 {
}
