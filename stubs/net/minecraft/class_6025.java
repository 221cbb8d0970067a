package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public interface class_6025 {
    class_1309 method_35057();
}
