package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
}
