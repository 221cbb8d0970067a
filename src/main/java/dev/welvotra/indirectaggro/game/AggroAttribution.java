package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.config.AggroConfig;
import dev.welvotra.indirectaggro.logic.AggroCause;
import dev.welvotra.indirectaggro.logic.BlameClaim;
import dev.welvotra.indirectaggro.logic.BlockKind;
import dev.welvotra.indirectaggro.logic.ConnectedBlameSearch;
import dev.welvotra.indirectaggro.logic.HurtKind;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * Working out which player a mob's hurt is blamed on. Touching lava, fire or a cactus means searching the connected
 * blocks for a claim and, once found, marking the mob as burnt by that player; fall damage means taking a matching
 * fall blame recorded earlier.
 */
@UtilityClass
public class AggroAttribution {

    /**
     * Gets a blame claim, if any.
     * @param mob The mob that was hurt.
     * @param level The level.
     * @param hurtKind The kind of hurt the mob took.
     * @param ledgers The level's memory of recent player actions.
     * @param config The how-it-works options.
     * @param gameTime The current game tick.
     * @return A blame claim, if any.
     */
    public static BlameClaim resolveClaimOrNull(class_1309 mob, class_1937 level, HurtKind hurtKind, LevelLedgers ledgers, AggroConfig config, long gameTime) {
        // Each hazard kind searches with its own configured radius; OTHER never yields a claim.
        return switch (hurtKind) {
            case LAVA -> resolveFromTouchedHazard(mob, level, BlockKind.LAVA, AggroCause.LAVA,
                    config.getAttribution().getLavaFlowSearchRadius(), ledgers, config, gameTime);
            case IN_FIRE -> resolveFromTouchedHazard(mob, level, BlockKind.FIRE, AggroCause.FIRE,
                    config.getAttribution().getFireSpreadSearchRadius(), ledgers, config, gameTime);
            // Burning has its own path because it covers both standing in fire and still burning
            // after leaving it.
            case ON_FIRE -> resolveBurning(mob, level, ledgers, config, gameTime);
            case CACTUS -> resolveFromTouchedHazard(mob, level, BlockKind.CACTUS, AggroCause.CACTUS,
                    config.getAttribution().getCactusGrowthSearchRadius(), ledgers, config, gameTime);
            case FALL -> resolveFall(mob, ledgers, config, gameTime);
            case OTHER -> null;
        };
    }

    // The hazard block the mob touches is where the search starts; the player holding a claim on the connected blocks
    // is blamed, and the mob is marked as burnt by them for later lingering-burn blame.
    private static BlameClaim resolveFromTouchedHazard(class_1309 mob, class_1937 level, BlockKind kind, AggroCause cause, int searchRadius,
                                                       LevelLedgers ledgers, AggroConfig config, long gameTime) {
        long touched = HazardLocator.findTouchingHazardOrNotFound(mob, level, kind);
        if (!HazardLocator.isFound(touched)) {
            // No hazard touched, so there is nothing to search from.
            return null;
        }

        var attribution = config.getAttribution();
        // The search is capped both by radius and by a maximum count of searched blocks, and is
        // given the current tick and the claim lifetime.
        var claim = ConnectedBlameSearch.findClaimOrNull(touched, kind, cause, new LevelBlockProbe(level), ledgers.getHazards(),
                searchRadius, attribution.getMaxSearchedBlocks(), gameTime, attribution.getClaimLifetimeTicks());
        if (claim != null) {
            // The burn record is written only when a claim was found here.
            ledgers.getBurns().mark(mob.method_5667(), claim.playerId(), cause, gameTime);
        }

        return claim;
    }

    // A burning mob is first blamed on fire it is standing in; failing that, if enabled, on whoever last burnt it
    // within the lingering-burn window.
    private static BlameClaim resolveBurning(class_1309 mob, class_1937 level, LevelLedgers ledgers, AggroConfig config, long gameTime) {
        // Fire under the mob takes precedence over the lingering-burn record, and a claim found
        // this way also refreshes that record.
        var standingIn = resolveFromTouchedHazard(mob, level, BlockKind.FIRE, AggroCause.FIRE,
                config.getAttribution().getFireSpreadSearchRadius(), ledgers, config, gameTime);
        if (standingIn != null) {
            return standingIn;
        }
        // With lingering-burn blame off, a burning mob outside fire is never blamed on anyone.
        if (!config.getAttribution().isBlameLingeringBurn()) {
            return null;
        }

        return ledgers.getBurns().findOrNull(mob.method_5667(), gameTime, config.getAttribution().getLingeringBurnWindowTicks());
    }

    private static BlameClaim resolveFall(class_1309 mob, LevelLedgers ledgers, AggroConfig config, long gameTime) {
        // Floor rather than a plain cast, so negative heights round down: y = -0.5 gives -1, where
        // the cast would give 0.
        int landingY = (int) Math.floor(mob.method_23318());
        // The fall ledger is asked with the mob id, the landing block height, the current tick and
        // the fall blame window.
        var blame = ledgers.getFalls().takeMatchingOrNull(mob.method_5667(), landingY, gameTime, config.getAttribution().getFallBlameWindowTicks());
        // The claim carries the time the blame was recorded, not the landing time.
        return blame == null ? null : new BlameClaim(blame.playerId(), AggroCause.FALL, blame.recordedAt());
    }
}
