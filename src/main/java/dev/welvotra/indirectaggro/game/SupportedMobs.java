package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.McCompat;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;

/**
 * Finds the mobs standing on a given block, so that a mob whose support was broken away can be
 * marked as dropped by the player who broke it.
 */
@UtilityClass
public class SupportedMobs {

    /** How close to the block's top surface a mob's bounding-box base must be to count as standing on it. */
    private static final double FOOT_TOLERANCE = 0.05D;

    /**
     * Returns every mob whose feet are resting on top of the block at {@code pos}. A mob
     * counts as standing on a block when it is on the ground and its bounding-box base
     * lines up with the block's top surface.
     *
     * @param level the level to search in
     * @param pos   the position of the block that was just broken (now empty)
     *
     * @return the supported mobs, or an empty list if none are found
     */
    public List<class_1308> findStandingOn(final class_1937 level, final class_2338 pos) {
        // The query box covers the one-block space right above the broken block. For a block at
        // y=64, topY=65 and the box spans y 65 to 66 over the block's x and z.
        final double topY = pos.method_10264() + 1.0D;
        final class_238 probe = new class_238(
                pos.method_10263(), topY, pos.method_10260(),
                pos.method_10263() + 1.0D, topY + 1.0D, pos.method_10260() + 1.0D
        );
        // Being inside the box is not enough. A mob must also be on the ground with its base at
        // topY, so mobs in the air above the block are skipped.
        return level.method_8390(
                class_1308.class,
                probe,
                mob -> McCompat.isOnGround(mob) && isStandingAt(mob, topY)
        );
    }

    /**
     * @param mob  the mob to inspect
     * @param topY the y value of the top surface of the supporting block
     *
     * @return {@code true} if the mob's bounding-box base is at (or within the
     *         tolerance of) the top surface
     */
    private boolean isStandingAt(final class_1308 mob, final double topY) {
        // The tolerance works in both directions. With topY=65, a base at 64.96 or 65.04 counts
        // and one at 65.06 does not.
        return Math.abs(mob.method_5829().field_1322 - topY) <= FOOT_TOLERANCE;
    }

}
