package dev.welvotra.indirectaggro;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's log, named after the mod. What the mod decides goes to debug, so a server only sees it when asked for.
 */
@UtilityClass
public class AggroLog {

    private static final Logger LOGGER = LoggerFactory.getLogger("indirectaggro");

    /**
     * Reports a step at debug level.
     * @param message The message, with {@code {}} placeholders.
     * @param args The values for the placeholders.
     */
    public static void reportDebug(String message, Object... args) {
        LOGGER.debug(message, args);
    }

    /**
     * Reports a problem at warning level.
     * @param message The message, with {@code {}} placeholders.
     * @param args The values for the placeholders.
     */
    public static void reportWarning(String message, Object... args) {
        LOGGER.warn(message, args);
    }
}
