package dev.welvotra.indirectaggro.logic;

import java.util.UUID;

/**
 * A player's responsibility for a hazard, or for a mob's burn or fall.
 *
 * @param playerId   the player blamed
 * @param cause      the hazard the blame is for
 * @param recordedAt the game tick the blame was recorded at
 */
public record BlameClaim(UUID playerId, AggroCause cause, long recordedAt) {
}
