package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public final class class_1802 {
    /**
     * Each item is a bare object registered only by its id, while the game's items are built with
     * properties.
     */
    public static final class_1792 field_8187 = class_7923.field_41178.register("lava_bucket", new class_1792());
    public static final class_1792 field_17520 = class_7923.field_41178.register("cactus", new class_1792());
    public static final class_1792 field_8550 = class_7923.field_41178.register("bucket", new class_1792());
    public static final class_1792 field_8705 = class_7923.field_41178.register("water_bucket", new class_1792());
    public static final class_1792 field_8884 = class_7923.field_41178.register("flint_and_steel", new class_1792());
    public static final class_1792 field_8814 = class_7923.field_41178.register("fire_charge", new class_1792());
}
