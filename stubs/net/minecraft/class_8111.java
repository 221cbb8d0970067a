package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public final class class_8111 {
    public static final class_5321 field_42338 = key("lava");
    public static final class_5321 field_42335 = key("in_fire");
    public static final class_5321 field_42337 = key("on_fire");
    public static final class_5321 field_42344 = key("cactus");
    public static final class_5321 field_42345 = key("fall");
    public static final class_5321 GENERIC = key("generic");

    private static class_5321 key(String name) {
        return class_5321.of("minecraft:damage_type", name);
    }
}
