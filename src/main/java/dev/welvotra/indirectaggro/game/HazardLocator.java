package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.logic.BlockKind;
import dev.welvotra.indirectaggro.logic.PackedBlockPos;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;

/**
 * Finds the hazard block a hurt mob is touching, where the search for whoever is to blame starts.
 */
@UtilityClass
public class HazardLocator {

    /**
     * No position of a world packs to this: its x lies beyond the world border.
     */
    private static final long NOT_FOUND = Long.MAX_VALUE;

    /**
     * Finds a block of the kind that the mob's bounding box overlaps.
     *
     * @param mob   the hurt mob
     * @param level the level it is in
     * @param kind  the kind of hazard that hurt it
     *
     * @return the block's packed position, or a value {@link #isFound} answers {@code false} for
     */
    public long findTouchingHazardOrNotFound(final class_1309 mob, final class_1937 level, final BlockKind kind) {
        final class_238 box = mob.method_5829();
        final LevelBlockProbe probe = new LevelBlockProbe(level);
        // A block spans [x, x + 1), so the box overlaps the blocks from floor(min) up to ceil(max) - 1.
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++) {
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++) {
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
                    final long packed = PackedBlockPos.pack(x, y, z);
                    if (probe.getKindAt(packed) == kind) {
                        return packed;
                    }
                }
            }
        }
        return NOT_FOUND;
    }

    /**
     * @param packed a value from {@link #findTouchingHazardOrNotFound}
     *
     * @return whether it is a position
     */
    public boolean isFound(final long packed) {
        return packed != NOT_FOUND;
    }

}
