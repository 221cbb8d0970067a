package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.logic.AggroCause;
import dev.welvotra.indirectaggro.logic.BlockKind;

import lombok.experimental.UtilityClass;

import net.minecraft.class_2246;
import net.minecraft.class_2680;

/**
 * Maps live block states to the hazard categories the mod tracks, so the rest of the mod can
 * work with {@link BlockKind}.
 */
@UtilityClass
public class BlockKinds {

    /**
     * Classifies a block state.
     *
     * @param state the block state to inspect
     *
     * @return the matching category, or {@link BlockKind#OTHER} if the block is not a hazard the
     *         mod tracks
     */
    public BlockKind classify(final class_2680 state) {
        if (state.method_27852(class_2246.field_10164)) {
            return BlockKind.LAVA;
        }
        // Two different block types both count as FIRE. Anything not matched here falls through to
        // OTHER and is never claimed.
        if (state.method_27852(class_2246.field_10036) || state.method_27852(class_2246.field_22089)) {
            return BlockKind.FIRE;
        }
        if (state.method_27852(class_2246.field_10029)) {
            return BlockKind.CACTUS;
        }
        return BlockKind.OTHER;
    }

    /**
     * Maps a block kind to the {@link AggroCause} it represents.
     *
     * @param kind the block kind
     *
     * @return the matching cause, or {@code null} for {@link BlockKind#OTHER}
     */
    public AggroCause getCauseOrNull(final BlockKind kind) {
        // With no default branch, adding a BlockKind constant will not compile until it is mapped
        // here. A null kind throws NullPointerException.
        return switch (kind) {
            case LAVA   -> AggroCause.LAVA;
            case FIRE   -> AggroCause.FIRE;
            case CACTUS -> AggroCause.CACTUS;
            case OTHER  -> null;
        };
    }

}
