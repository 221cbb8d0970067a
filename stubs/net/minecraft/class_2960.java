package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public record class_2960(String namespace, String path) {

    /** Parses {@code namespace:path}, namespace {@code minecraft} when none is given; null when not a valid id. */
    public static class_2960 method_12829(String text) {
        final int colon = text.indexOf(':');
        final String namespace = colon < 0 ? "minecraft" : text.substring(0, colon);
        final String path = text.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new class_2960(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
