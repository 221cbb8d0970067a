package dev.welvotra.indirectaggro.logic;

import java.util.UUID;

/**
 * The hazards ledger: which player claimed which block position, and when. A newer claim on a position replaces the
 * older one.
 */
public final class BlameLedger extends TimedLedger<Long, BlameClaim> {

    /**
     * Claims a position for a player.
     * @param packedPos The position.
     * @param playerId The player.
     * @param cause The hazard put there.
     * @param gameTime The current game tick.
     */
    public void record(long packedPos, UUID playerId, AggroCause cause, long gameTime) {
        entries.put(packedPos, new BlameClaim(playerId, cause, gameTime));
    }

    /**
     * Drops the claim on a position.
     * @param packedPos The position.
     */
    public void forget(long packedPos) {
        entries.remove(packedPos);
    }

    /**
     * Gets the claim on a position, while it is within the claim lifetime.
     * @param packedPos The position.
     * @param gameTime The current game tick.
     * @param claimLifetimeTicks How many ticks a claim counts for.
     * @return The claim, or {@code null} when there is none or it expired.
     */
    public BlameClaim findLiveOrNull(long packedPos, long gameTime, long claimLifetimeTicks) {
        return findWithinOrNull(packedPos, gameTime, claimLifetimeTicks);
    }

    @Override
    protected long getRecordedAt(BlameClaim claim) {
        return claim.recordedAt();
    }
}
