package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.McCompat;
import dev.welvotra.indirectaggro.McRegistryAccess;
import dev.welvotra.indirectaggro.config.TargetsConfig;
import dev.welvotra.indirectaggro.logic.AggroCandidate;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_5354;

/**
 * Pulling together the facts about a hit from things the game already knows.
 */
@UtilityClass
public class AggroCandidates {

    /**
     * Gathers the facts about the hurt mob and the blamed player that the rules decide on.
     * @param hurt The mob hurt.
     * @param blamed The blamed player.
     * @param targets The mob type sets.
     * @return The facts about this incident.
     */
    public static AggroCandidate createAndGetCandidate(class_1309 hurt, class_1657 blamed, TargetsConfig targets) {
        // The cast in the targeting check below is guarded by isMob, so a non-mob never counts as
        // already targeting the player.
        boolean isMob = hurt instanceof class_1308;
        // Levels are compared by identity, and the square root turns the squared distance into
        // blocks: 64 gives 8.
        return new AggroCandidate(
                isMob,
                McRegistryAccess.isEntityTypeInTag(hurt, targets.getBlamedMobsTag()),
                McRegistryAccess.isEntityTypeInTag(hurt, targets.getNeverBlamedMobsTag()),
                hurt.method_5864().method_5891() == class_1311.field_6302,
                hurt instanceof class_5354,
                McCompat.isTamedBy(hurt, blamed),
                isMob && ((class_1308) hurt).method_5968() == blamed,
                McCompat.getLevel(hurt) == McCompat.getLevel(blamed),
                Math.sqrt(hurt.method_5858(blamed))
        );
    }
}
