package dev.welvotra.indirectaggro.logic;

/**
 * The hazard category of a block, as far as the mod cares. Everything it does not track is {@link #OTHER}.
 */
public enum BlockKind {

    LAVA,
    FIRE,
    CACTUS,
    OTHER

}
