package dev.welvotra.indirectaggro.logic;

import java.util.UUID;

/**
 * The cooldown ledger: when a mob was last angered at a player, so the same pair is not angered again too soon.
 */
public final class CooldownLedger extends TimedLedger<CooldownLedger.Pair, Long> {

    /**
     * A mob and the player it was angered at.
     *
     * @param mobId    the mob
     * @param playerId the player
     */
    public record Pair(UUID mobId, UUID playerId) {
    }

    /**
     * Records that the mob was angered at the player.
     * @param mobId The mob.
     * @param playerId The player.
     * @param gameTime The current game tick.
     */
    public void markApplied(UUID mobId, UUID playerId, long gameTime) {
        entries.put(new Pair(mobId, playerId), gameTime);
    }

    /**
     * Gets whether the mob may be angered at the player again.
     * @param mobId The mob.
     * @param playerId The player.
     * @param gameTime The current game tick.
     * @param cooldownTicks How many ticks must pass between two angerings of the same pair.
     * @return Whether the pair was not angered less than the cooldown ago.
     */
    public boolean isReady(UUID mobId, UUID playerId, long gameTime, long cooldownTicks) {
        final Long appliedAt = entries.get(new Pair(mobId, playerId));
        return appliedAt == null || gameTime - appliedAt >= cooldownTicks;
    }

    @Override
    protected long getRecordedAt(Long appliedAt) {
        return appliedAt;
    }
}
