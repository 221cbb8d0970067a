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
     * Gets the entry of a key while it still counts.
     * @param key The key.
     * @param gameTime The current game tick.
     * @param windowTicks How many ticks an entry counts for.
     * @return The entry, or {@code null} when there is none or it is older than the window.
     */
    protected V findWithinOrNull(K key, long gameTime, long windowTicks) {
        final V entry = entries.get(key);
        return entry != null && isWithin(entry, gameTime, windowTicks) ? entry : null;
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

    private boolean isWithin(V entry, long gameTime, long windowTicks) {
        return gameTime - getRecordedAt(entry) <= windowTicks;
    }
}
