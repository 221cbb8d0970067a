package dev.welvotra.indirectaggro.logic;

/**
 * The facts about a hurt mob and the blamed player that {@link AggroRules} decides on.
 *
 * @param isMob              whether the hurt entity is a mob that can target
 * @param isInBlamedTag      whether its type is in the tag of mobs that are always blamed
 * @param isInNeverBlamedTag whether its type is in the tag of mobs that are never blamed
 * @param isMonster          whether its type is in the monster category
 * @param isNeutral          whether it is a neutral mob that can hold anger
 * @param isTamedByPlayer    whether it is the blamed player's own pet
 * @param isAlreadyTargeting whether it already targets the blamed player
 * @param isInSameLevel      whether it is in the blamed player's level
 * @param distanceBlocks     its distance to the blamed player, in blocks
 */
public record AggroCandidate(
        boolean isMob,
        boolean isInBlamedTag,
        boolean isInNeverBlamedTag,
        boolean isMonster,
        boolean isNeutral,
        boolean isTamedByPlayer,
        boolean isAlreadyTargeting,
        boolean isInSameLevel,
        double distanceBlocks
) {
}
