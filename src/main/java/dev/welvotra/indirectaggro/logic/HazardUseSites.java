package dev.welvotra.indirectaggro.logic;

import lombok.experimental.UtilityClass;

/**
 * Where a use of a hazard item on a block puts the hazard. A bucket or a block item goes into the clicked block when
 * that is replaceable and beside it otherwise, so both are claimed; fire is lit beside the clicked block.
 */
@UtilityClass
public class HazardUseSites {

    /**
     * Gets the positions a use may plant the hazard on.
     * @param cause The hazard the item plants.
     * @param clickedPos The clicked block.
     * @param facedPos The block beside it on the clicked face.
     * @return The positions, packed.
     */
    public static long[] getSitesOf(AggroCause cause, long clickedPos, long facedPos) {
        return switch (cause) {
            case LAVA, CACTUS -> new long[] {clickedPos, facedPos};
            case FIRE -> new long[] {facedPos};
            case FALL -> new long[0];
        };
    }
}
