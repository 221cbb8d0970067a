package net.minecraft;

import java.util.UUID;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public interface class_5354 {
    void method_29514(int ticks);

    void method_29513(UUID target);
}
