package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.McPersistentAnger;
import dev.welvotra.indirectaggro.config.AggroActionConfig;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1308;
import net.minecraft.class_3222;
import net.minecraft.class_5354;

/**
 * Pointing a mob at a player - the one place this mod actually changes a mob's target. Three simple statements: point
 * the mob at the player, optionally record the player as its last attacker, and make it persistently angry if the mob
 * supports that.
 */
@UtilityClass
public class AggroApplication {

    /**
     * Points the mob at the blamed player.
     * @param mob The mob being angered.
     * @param player The blamed player.
     * @param config The aggro options.
     */
    public static void pointMobAtPlayer(class_1308 mob, class_3222 player, AggroActionConfig config) {
        mob.method_5980(player);
        if (config.isSetLastAttacker()) {
            // Recording the player as last attacker is a separate option from targeting, which
            // always happens.
            mob.method_6015(player);
        }
        // Only mobs that support persistent anger get it, and a duration of zero or less switches
        // it off entirely.
        if (mob instanceof class_5354 neutral && config.getPersistentAngerTicks() > 0) {
            McPersistentAnger.makeAngryAt(neutral, player, config.getPersistentAngerTicks());
        }
    }
}
