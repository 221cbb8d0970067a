package dev.welvotra.indirectaggro.logic;

/**
 * Reads the kind of block at a position, so the search logic never touches a level itself.
 */
public interface BlockProbe {

    /**
     * Gets the kind of block at a position.
     * @param packedPos The position, packed with {@link PackedBlockPos#pack}.
     * @return The kind of block there.
     */
    BlockKind getKindAt(long packedPos);

}
