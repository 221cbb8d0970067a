package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public record class_1799(class_1792 method_7909) {
    public static final class_1799 EMPTY = new class_1799(null);

    public boolean method_7960() {
        return method_7909 == null;
    }
}
