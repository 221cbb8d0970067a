package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public final class class_7924 {
    public static final class_5321 field_41266 = class_5321.of("minecraft:root", "minecraft:entity_type");
}
