package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class class_3222 extends class_1657 {

    /** Creates the player in the level; the server's player list lists it once it joins. */
    public class_3222(class_1937 level, String name) {
        super(level, name);
    }
}
