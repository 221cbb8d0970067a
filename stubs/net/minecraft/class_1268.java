package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public enum class_1268 {
    MAIN_HAND,
    OFF_HAND
}
