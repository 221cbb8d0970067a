package dev.welvotra.indirectaggro.config;

import lombok.Getter;
import lombok.Setter;

/**
 * Every option of the mod, as read from {@code config/indirectaggro.json}.
 */
@Getter
@Setter
public final class AggroConfig {
    /**
     * The master switch; off leaves every mob alone.
     */
    private boolean enabled = true;
    private CausesConfig causes = new CausesConfig();
    private AttributionConfig attribution = new AttributionConfig();
    private TargetsConfig targets = new TargetsConfig();
    private AggroActionConfig aggro = new AggroActionConfig();

    /**
     * Clamps every option back into its valid range.
     */
    public void clampToValidValues() {
        causes.clampToValidValues();
        attribution.clampToValidValues();
        aggro.clampToValidValues();
    }
}
