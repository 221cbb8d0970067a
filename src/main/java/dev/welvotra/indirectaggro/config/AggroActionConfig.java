package dev.welvotra.indirectaggro.config;

import lombok.Getter;
import lombok.Setter;

/**
 * What happens to a blamed mob, and how far and how often.
 */
@Getter
@Setter
public final class AggroActionConfig {
    private boolean setLastAttacker = true;
    /**
     * Thirty seconds; zero switches persistent anger off.
     */
    private int persistentAngerTicks = 600;
    /**
     * Two seconds between two angerings of the same mob at the same player.
     */
    private int cooldownTicks = 40;
    /**
     * A mob farther than this from the blamed player is left alone.
     */
    private int maxDistanceBlocks = 64;

    /**
     * Clamps every option back into its valid range.
     */
    public void clampToValidValues() {
        persistentAngerTicks = Math.max(0, persistentAngerTicks);
        cooldownTicks = Math.max(0, cooldownTicks);
        maxDistanceBlocks = Math.max(0, maxDistanceBlocks);
    }
}
