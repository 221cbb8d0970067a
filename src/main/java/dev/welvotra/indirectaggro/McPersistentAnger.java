package dev.welvotra.indirectaggro;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1657;
import net.minecraft.class_5354;

/**
 * Angering mobs that stay angry - the one place that talks to Minecraft's anger plumbing.
 */
@UtilityClass
public class McPersistentAnger {

    /**
     * Only called with a positive tick count, because AggroApplication skips zero or negative
     * durations.
     */
    public static void makeAngryAt(class_5354 mob, class_1657 player, int angerDuration) {
        mob.method_29514(angerDuration);
        mob.method_29513(player.method_5667());
    }
}
