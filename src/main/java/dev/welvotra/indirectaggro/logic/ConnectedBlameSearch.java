package dev.welvotra.indirectaggro.logic;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import lombok.experimental.UtilityClass;

/**
 * Finds who is to blame for a hazard block by walking the blocks of the same kind connected to it - lava that flowed,
 * fire that spread, a cactus that grew - back to a claimed one.
 */
@UtilityClass
public class ConnectedBlameSearch {

    private static final int[][] FACE_OFFSETS = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    /**
     * Searches breadth first from the touched block over face-adjacent blocks of the same kind, so the nearest claim
     * is found first.
     * @param start The touched hazard block.
     * @param kind The kind of block the search walks over.
     * @param cause The cause a claim must be for.
     * @param probe Reads the block kinds.
     * @param hazards The claims.
     * @param searchRadius How far from the start, on each axis, the search goes.
     * @param maxSearchedBlocks How many positions the search reads at most.
     * @param gameTime The current game tick.
     * @param claimLifetimeTicks How many ticks a claim counts for.
     * @return The nearest live claim of that cause, or {@code null}.
     */
    public static BlameClaim findClaimOrNull(long start, BlockKind kind, AggroCause cause, BlockProbe probe,
                                             BlameLedger hazards, int searchRadius, int maxSearchedBlocks,
                                             long gameTime, long claimLifetimeTicks) {
        final Queue<Long> queue = new ArrayDeque<>();
        final Set<Long> seen = new HashSet<>();
        queue.add(start);
        seen.add(start);
        int searched = 0;
        while (!queue.isEmpty() && searched < maxSearchedBlocks) {
            final long pos = queue.remove();
            searched++;
            if (probe.getKindAt(pos) != kind) {
                continue;
            }
            final BlameClaim claim = hazards.findLiveOrNull(pos, gameTime, claimLifetimeTicks);
            if (claim != null && claim.cause() == cause) {
                return claim;
            }
            for (final int[] offset : FACE_OFFSETS) {
                final int x = PackedBlockPos.unpackX(pos) + offset[0];
                final int y = PackedBlockPos.unpackY(pos) + offset[1];
                final int z = PackedBlockPos.unpackZ(pos) + offset[2];
                final long next = PackedBlockPos.pack(x, y, z);
                if (isWithinRadius(start, x, y, z, searchRadius) && seen.add(next)) {
                    queue.add(next);
                }
            }
        }
        return null;
    }

    private static boolean isWithinRadius(long start, int x, int y, int z, int radius) {
        return Math.abs(x - PackedBlockPos.unpackX(start)) <= radius
                && Math.abs(y - PackedBlockPos.unpackY(start)) <= radius
                && Math.abs(z - PackedBlockPos.unpackZ(start)) <= radius;
    }
}
