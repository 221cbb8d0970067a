package dev.welvotra.indirectaggro.logic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What every ledger shares: entries stamped with the game tick they were recorded at, which only count while within
 * their window and are pruned once older.
 *
 * @param <K> the key an entry is found by
 * @param <V> the entry
 */
public abstract class TimedLedger<K, V> {

    /**
     * The entries, one per key; a newer entry replaces the older one.
     */
    protected final Map<K, V> entries = new ConcurrentHashMap<>();

    /**
     * Gets when an entry was recorded.
     * @param entry The entry.
     * @return The game tick it was recorded at.
     */
    protected abstract long getRecordedAt(V entry);

    /**
     * Gets whether an entry still counts.
     * @param entry The entry.
     * @param gameTime The current game tick.
     * @param windowTicks How many ticks an entry counts for.
     * @return Whether the entry is no older than the window.
     */
    protected boolean isWithin(V entry, long gameTime, long windowTicks) {
        return gameTime - getRecordedAt(entry) <= windowTicks;
    }

    /**
     * Drops every entry older than the window.
     * @param gameTime The current game tick.
     * @param windowTicks How many ticks an entry counts for.
     */
    public void prune(long gameTime, long windowTicks) {
        entries.values().removeIf(entry -> !isWithin(entry, gameTime, windowTicks));
    }

    /**
     * Forgets every entry.
     */
    public void clear() {
        entries.clear();
    }
}
