package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public record class_1282(class_5321 type) {

    public boolean method_49708(class_5321 key) {
        return type.equals(key);
    }
}
