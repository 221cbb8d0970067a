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
        final int startX = PackedBlockPos.unpackX(start);
        final int startY = PackedBlockPos.unpackY(start);
        final int startZ = PackedBlockPos.unpackZ(start);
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
            // Offsets from the start, so the radius is checked without unpacking the start again.
            final int dx = PackedBlockPos.unpackX(pos) - startX;
            final int dy = PackedBlockPos.unpackY(pos) - startY;
            final int dz = PackedBlockPos.unpackZ(pos) - startZ;
            for (final int[] offset : FACE_OFFSETS) {
                final int nx = dx + offset[0];
                final int ny = dy + offset[1];
                final int nz = dz + offset[2];
                if (Math.abs(nx) > searchRadius || Math.abs(ny) > searchRadius || Math.abs(nz) > searchRadius) {
                    continue;
                }
                final long next = PackedBlockPos.pack(startX + nx, startY + ny, startZ + nz);
                if (seen.add(next)) {
                    queue.add(next);
                }
            }
        }
        return null;
    }
}
