package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public record class_5321(class_2960 registry, class_2960 location) {

    /** A key in the registry of that id. */
    public static class_5321 of(String registry, String location) {
        return new class_5321(class_2960.method_12829(registry), class_2960.method_12829(location));
    }
}
