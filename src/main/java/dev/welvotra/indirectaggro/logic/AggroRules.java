package dev.welvotra.indirectaggro.logic;

import dev.welvotra.indirectaggro.config.AggroConfig;

import lombok.experimental.UtilityClass;

/**
 * Whether a hurt mob turns on the player blamed for it. The checks run in the order of {@link AggroVerdict}'s
 * constants and the first that fails gives the verdict.
 */
@UtilityClass
public class AggroRules {

    /**
     * Decides whether the mob turns on the blamed player.
     * @param cause The hazard the hurt is blamed on.
     * @param config The how-it-works options.
     * @param candidate The facts about the mob and the player.
     * @param attributed Whether a player is blamed at all.
     * @param onCooldown Whether this mob was angered at this player too recently.
     * @return The verdict.
     */
    public static AggroVerdict decide(AggroCause cause, AggroConfig config, AggroCandidate candidate,
                                      boolean attributed, boolean onCooldown) {
        if (!config.isEnabled()) {
            return AggroVerdict.MOD_DISABLED;
        }
        if (!config.getCauses().isCauseEnabled(cause)) {
            return AggroVerdict.CAUSE_DISABLED;
        }
        if (!attributed) {
            return AggroVerdict.NO_ATTRIBUTION;
        }
        if (!candidate.isInSameLevel() || candidate.distanceBlocks() > config.getAggro().getMaxDistanceBlocks()) {
            return AggroVerdict.PLAYER_OUT_OF_REACH;
        }
        if (!candidate.isMob() || candidate.isInNeverBlamedTag()
                || !(candidate.isInBlamedTag() || candidate.isMonster() || candidate.isNeutral())) {
            return AggroVerdict.MOB_NOT_ELIGIBLE;
        }
        if (candidate.isTamedByPlayer()) {
            return AggroVerdict.OWN_PET;
        }
        if (onCooldown) {
            return AggroVerdict.ON_COOLDOWN;
        }
        if (candidate.isAlreadyTargeting()) {
            return AggroVerdict.ALREADY_TARGETING;
        }
        return AggroVerdict.BLAMED;
    }
}
