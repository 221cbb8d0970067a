package dev.welvotra.indirectaggro.logic;

/**
 * The kind of hurt a mob took, read from its damage source. {@link #ON_FIRE} is burning, in or out of fire;
 * {@link #OTHER} is any hurt the mod never blames.
 */
public enum HurtKind {

    LAVA,
    IN_FIRE,
    ON_FIRE,
    CACTUS,
    FALL,
    OTHER

}
