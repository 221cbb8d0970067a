package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_3324;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class MinecraftServer {
    private final class_1937 overworld = new class_1937(this, "overworld");
    private final class_3324 playerList = new class_3324();

    public class_1937 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerList;
    }
}
