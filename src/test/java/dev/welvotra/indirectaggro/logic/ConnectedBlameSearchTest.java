/*
 * Runs ConnectedBlameSearch.findClaimOrNull from x = 0 along a row of blocks held in a map, with a
 * probe that counts its reads, and checks which lava claim is found, if any.
 */
package dev.welvotra.indirectaggro.logic;

import static dev.welvotra.indirectaggro.logic.AggroCause.LAVA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ConnectedBlameSearchTest {

    private static final UUID NEAR = UUID.randomUUID();
    private static final UUID FAR = UUID.randomUUID();

    private final Map<Long, BlockKind> blocks = new HashMap<>();
    private final BlameLedger hazards = new BlameLedger();
    /**
     * Reads made by the probe in the last search; each search resets it.
     */
    private int reads;

    /** A line of lava from x = 0 to x = 9, broken at x = 6. */
    ConnectedBlameSearchTest() {
        for (int x = 0; x <= 9; x++) {
            blocks.put(at(x), x == 6 ? BlockKind.OTHER : BlockKind.LAVA);
        }
    }

    @Test
    void theNearestLiveClaimOfTheCauseIsFound() {
        hazards.record(at(2), UUID.randomUUID(), AggroCause.FIRE, 0);
        hazards.record(at(3), NEAR, LAVA, 0);
        hazards.record(at(5), FAR, LAVA, 0);
        // NEAR at x = 3 wins over FAR at x = 5; the claim at x = 2 is for another cause.
        assertEquals(NEAR, search(8, 1024, 100).playerId());
        // At time 101 the claims, made at time 0, are older than the last argument, 100.
        assertNull(search(8, 1024, 101));
    }

    @Test
    void theSearchStopsAtItsRadiusItsBlockCountAndAGap() {
        hazards.record(at(5), FAR, LAVA, 0);
        // Radius 4 stops short of x = 5, while radius 5 reaches it.
        assertNull(search(4, 1024, 0));
        assertEquals(FAR, search(5, 1024, 0).playerId());
        // Twelve reads end the search before x = 5 is reached, even though radius 8 would cover
        // it.
        assertNull(search(8, 12, 0));
        assertEquals(12, reads);
        hazards.record(at(8), NEAR, LAVA, 0);
        hazards.forget(at(5));
        // The claim at x = 8 lies beyond the gap at x = 6.
        assertNull(search(9, 1024, 0));
    }

    private BlameClaim search(int radius, int maxSearchedBlocks, long gameTime) {
        reads = 0;
        final BlockProbe probe = pos -> {
            reads++;
            return blocks.getOrDefault(pos, BlockKind.OTHER);
        };
        return ConnectedBlameSearch.findClaimOrNull(at(0), BlockKind.LAVA, LAVA, probe, hazards, radius,
                maxSearchedBlocks, gameTime, 100);
    }

    private static long at(int x) {
        return PackedBlockPos.pack(x, 64, 0);
    }
}
