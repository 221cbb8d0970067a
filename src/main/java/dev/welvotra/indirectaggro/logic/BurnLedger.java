package dev.welvotra.indirectaggro.logic;

import java.util.UUID;

/**
 * The burns ledger: which player last burnt which mob, so a mob still burning after it left the hazard can be blamed.
 */
public final class BurnLedger extends TimedLedger<UUID, BlameClaim> {

    /**
     * Marks a mob as burnt by a player.
     * @param mobId The mob.
     * @param playerId The player.
     * @param cause The hazard the mob was burnt by.
     * @param gameTime The current game tick.
     */
    public void mark(UUID mobId, UUID playerId, AggroCause cause, long gameTime) {
        entries.put(mobId, new BlameClaim(playerId, cause, gameTime));
    }

    /**
     * Gets who last burnt the mob, while within the window.
     * @param mobId The mob.
     * @param gameTime The current game tick.
     * @param windowTicks How many ticks a burn is blamed for.
     * @return The burn, or {@code null} when there is none or it is too old.
     */
    public BlameClaim findOrNull(UUID mobId, long gameTime, long windowTicks) {
        return findWithinOrNull(mobId, gameTime, windowTicks);
    }

    @Override
    protected long getRecordedAt(BlameClaim burn) {
        return burn.recordedAt();
    }
}
