package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public record class_2338(int method_10263, int method_10264, int method_10260) {

    public class_2338 method_10093(class_2350 side) {
        return new class_2338(method_10263 + side.dx, method_10264 + side.dy, method_10260 + side.dz);
    }
}
