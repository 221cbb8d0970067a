package dev.welvotra.indirectaggro.config;

import dev.welvotra.indirectaggro.logic.AggroCause;

import lombok.Getter;
import lombok.Setter;

/**
 * Switches for each kind of involuntary hurt that can be blamed, so each cause can be turned on or off on its own.
 */
@Getter
@Setter
public final class CausesConfig {
    /**
     * Every cause defaults to on.
     */
    private boolean lava = true;
    private boolean fire = true;
    private boolean cactus = true;
    private boolean fallAfterBlockRemoved = true;

    /**
     * Gets whether a cause is switched on in the config.
     * @param cause The cause.
     * @return Whether a cause is switched on in the config.
     */
    public boolean isCauseEnabled(AggroCause cause) {
        // Exhaustive switch with no default: adding an AggroCause stops this compiling until the
        // new cause gets a case.
        return switch (cause) {
            case LAVA -> lava;
            case FIRE -> fire;
            case CACTUS -> cactus;
            case FALL -> fallAfterBlockRemoved;
        };
    }

    // No numbers here for bounds to take care of.
    /**
     * Clamps every option back into its valid range.
     */
    public void clampToValidValues() {
    }
}
