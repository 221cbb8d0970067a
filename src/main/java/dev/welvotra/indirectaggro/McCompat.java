package dev.welvotra.indirectaggro;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_6025;

/**
 * Every place the different Minecraft versions disagree, papered over in one spot, so the rest of the mod can be written
 * as if it were a single Minecraft.
 * <p>
 * Method renames and types that move around as Minecraft's development goes on - can be seen here.
 */
@UtilityClass
public class McCompat {

    /**
     * Gets the level.
     * @param entity The entity.
     * @return The level.
     */
    public static class_1937 getLevel(class_1297 entity) {
        return entity.method_37908();
    }

    /**
     * Gets whether on the ground.
     * @param entity The entity.
     * @return Whether on the ground.
     */
    public static boolean isOnGround(class_1297 entity) {
        return entity.method_24828();
    }

    /**
     * Gets whether the mob is tamed by the player.
     * @param mob The mob.
     * @param player The player.
     * @return Whether the mob is tamed by the player.
     */
    public static boolean isTamedBy(class_1309 mob, class_1657 player) {
        // Only types implementing class_6025 can have an owner, so every other mob falls to the
        // false at the end.
        if (mob instanceof class_6025 owned) {
            var mobOwner = owned.method_35057();
            // Owners are compared by id rather than by object, and an owner that comes back null
            // counts as not tamed.
            return mobOwner != null && mobOwner.method_5667().equals(player.method_5667());
        }

        // A mob that cannot have an owner is never tamed by anyone.
        return false;
    }
}
