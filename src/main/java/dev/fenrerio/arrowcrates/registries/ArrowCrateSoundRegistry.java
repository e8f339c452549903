/*
 * Registers four sound events into class_7923.field_41172 as the class loads, each using
 * ACConstants.of(name) as both its registry id and its event id. init is empty: calling it only
 * forces the class to load, which runs the static registrations.
 */
package dev.fenrerio.arrowcrates.registries;

import dev.fenrerio.arrowcrates.libs.ACConstants;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ArrowCrateSoundRegistry {
    public static final class_3414 SLOT_PULL = register("crate.slot.pull");
    public static final class_3414 SLOT_CLICK = register("crate.slot.click");
    public static final class_3414 SLOT_LANDED = register("crate.slot.landed");
    public static final class_3414 SLOT_WIN = register("crate.slot.win");

    public static void init() {}

    private static class_3414 register(String name) {
        class_2960 id = ACConstants.of(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
