package dev.welvotra.indirectaggro.logic;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The result of evaluating whether a mob should turn on the player who set off the hazard.
 * Only {@linkplain #isAngering() angering} verdicts retarget the mob; the others give the
 * reason why not.
 */
@Getter
@RequiredArgsConstructor
public enum AggroVerdict {

    /**
     * Every check passed: the mob turns on the player.
     */
    BLAMED(true),

    /**
     * The master toggle is off; the mod leaves every mob alone.
     */
    MOD_DISABLED(false),

    /**
     * The hazard's category is turned off in the config.
     */
    CAUSE_DISABLED(false),

    /**
     * No player could be blamed for the mob's injury.
     */
    NO_ATTRIBUTION(false),

    /**
     * The blamed player is out of reach.
     */
    PLAYER_OUT_OF_REACH(false),

    /**
     * The mob is not eligible to turn on a player.
     */
    MOB_NOT_ELIGIBLE(false),

    /**
     * The mob is the accused player's own pet.
     */
    OWN_PET(false),

    /**
     * The anti-spam cooldown has not run out yet.
     */
    ON_COOLDOWN(false),

    /**
     * The mob is already targeting.
     */
    ALREADY_TARGETING(false);

    /**
     * Whether the mob should be retargeted.
     *
     * @return {@code true} only for {@link #BLAMED}
     */
    private final boolean angering;

}
