package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class class_3324 {
    private final Map<UUID, class_3222> players = new HashMap<>();

    public class_3222 method_14602(UUID id) {
        return players.get(id);
    }

    public void join(class_3222 player) {
        players.put(player.method_5667(), player);
    }

    public void leave(class_3222 player) {
        players.remove(player.method_5667());
    }
}
