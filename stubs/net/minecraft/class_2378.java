package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public final class class_2378<T> {
    private final Map<T, class_2960> ids = new HashMap<>();

    /** Registers a value under an id, as the game and mods do at start. */
    public <V extends T> V register(String id, V value) {
        ids.put(value, class_2960.method_12829(id));
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }
}
