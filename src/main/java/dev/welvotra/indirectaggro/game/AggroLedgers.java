package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.config.AggroConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1937;

/**
 * One LevelLedgers per level - created the first time it is asked for, forgotten when the server stops. The server
 * tick prunes the ledger of every level, not just the overworld's.
 */
@UtilityClass
public class AggroLedgers {

    /**
     * A concurrent map, so creating a ledger for a key in computeIfAbsent is atomic even when
     * called off the server thread.
     */
    private static final Map<String, LevelLedgers> LEDGERS_BY_LEVEL = new ConcurrentHashMap<>();

    /**
     * The level's ledger, created the first time it is asked for.
     * @param level The level.
     * @return The level's ledger.
     */
    public static LevelLedgers getOrCreateFor(class_1937 level) {
        // Created lazily on first use; pruning never removes an entry, only a server stop does.
        return LEDGERS_BY_LEVEL.computeIfAbsent(getLevelKey(level), key -> new LevelLedgers());
    }

    /**
     * Prunes every level's ledger.
     * @param config The how-it-works options.
     * @param gameTime The current game tick.
     */
    public static void pruneAll(AggroConfig config, long gameTime) {
        for (var ledgers : LEDGERS_BY_LEVEL.values()) {
            ledgers.pruneWith(config, gameTime);
        }
    }

    /**
     * Forgets everything in every ledger, when the server stops.
     */
    public static void forgetEverything() {
        // Each ledger is cleared before the map is emptied, so anyone still holding a LevelLedgers
        // reference sees it empty too.
        LEDGERS_BY_LEVEL.values().forEach(LevelLedgers::clear);
        LEDGERS_BY_LEVEL.clear();
    }

    private static String getLevelKey(class_1937 level) {
        return level.method_27983().toString();
    }
}
