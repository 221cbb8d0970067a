package dev.welvotra.indirectaggro.logic;

import java.util.UUID;

/**
 * The falls ledger: which player broke the block a mob stood on, and at what height.
 */
public final class FallLedger extends TimedLedger<UUID, FallLedger.Drop> {

    /**
     * A mob dropped by a player.
     *
     * @param playerId   the player who broke the block
     * @param brokenY    the y of the broken block
     * @param recordedAt the game tick the block was broken at
     */
    public record Drop(UUID playerId, int brokenY, long recordedAt) {
    }

    /**
     * Marks a mob as dropped by a player.
     * @param mobId The mob.
     * @param playerId The player.
     * @param brokenY The y of the broken block.
     * @param gameTime The current game tick.
     */
    public void mark(UUID mobId, UUID playerId, int brokenY, long gameTime) {
        entries.put(mobId, new Drop(playerId, brokenY, gameTime));
    }

    /**
     * Takes the mob's drop when it is within the window and the mob landed at or below the broken block, so each drop
     * is blamed once.
     * @param mobId The mob.
     * @param landingY The y of the block the mob landed in.
     * @param gameTime The current game tick.
     * @param windowTicks How many ticks a drop is blamed for.
     * @return The drop, or {@code null} when none matches.
     */
    public Drop takeMatchingOrNull(UUID mobId, int landingY, long gameTime, long windowTicks) {
        final Drop drop = findWithinOrNull(mobId, gameTime, windowTicks);
        if (drop == null || landingY > drop.brokenY()) {
            return null;
        }
        return entries.remove(mobId, drop) ? drop : null;
    }

    @Override
    protected long getRecordedAt(Drop drop) {
        return drop.recordedAt();
    }
}
