package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.config.AggroConfig;
import dev.welvotra.indirectaggro.logic.BlameLedger;
import dev.welvotra.indirectaggro.logic.BurnLedger;
import dev.welvotra.indirectaggro.logic.CooldownLedger;
import dev.welvotra.indirectaggro.logic.FallLedger;

import lombok.Getter;

/**
 * One level's memory of recent player actions: claimed hazards, burnt and dropped mobs, and angering cooldowns.
 */
@Getter
public final class LevelLedgers {

    private final BlameLedger hazards = new BlameLedger();
    private final BurnLedger burns = new BurnLedger();
    private final FallLedger falls = new FallLedger();
    private final CooldownLedger cooldown = new CooldownLedger();

    /**
     * Drops every entry older than its window.
     * @param config The how-it-works options.
     * @param gameTime The current game tick.
     */
    public void pruneWith(AggroConfig config, long gameTime) {
        hazards.prune(gameTime, config.getAttribution().getClaimLifetimeTicks());
        burns.prune(gameTime, config.getAttribution().getLingeringBurnWindowTicks());
        falls.prune(gameTime, config.getAttribution().getFallBlameWindowTicks());
        cooldown.prune(gameTime, config.getAggro().getCooldownTicks());
    }

    /**
     * Forgets everything.
     */
    public void clear() {
        hazards.clear();
        burns.clear();
        falls.clear();
        cooldown.clear();
    }
}
