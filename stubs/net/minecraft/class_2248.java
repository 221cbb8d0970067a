package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2680 getDefaultState() {
        return defaultState;
    }
}
