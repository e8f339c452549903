// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8407 = register("paper");
    /**
     * Plain items, while Minecraft's dirt and bedrock are block items.
     */
    public static final class_1792 field_8831 = register("dirt");
    public static final class_1792 field_8542 = register("bedrock");

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.ITEM, class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793()));
    }
}
