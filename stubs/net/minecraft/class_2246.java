package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public final class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 STONE = new class_2248();
    public static final class_2248 field_10164 = new class_2248();
    public static final class_2248 field_10036 = new class_2248();
    public static final class_2248 field_22089 = new class_2248();
    public static final class_2248 field_10029 = new class_2248();
}
