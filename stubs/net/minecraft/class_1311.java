package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public enum class_1311 {
    field_6302,
    CREATURE
}
