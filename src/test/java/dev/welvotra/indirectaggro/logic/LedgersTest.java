/*
 * Checks that PackedBlockPos round-trips positions at the world's limits, and checks the windows
 * of the fall and cooldown ledgers.
 */
package dev.welvotra.indirectaggro.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class LedgersTest {

    private final UUID mob = UUID.randomUUID();
    private final UUID player = UUID.randomUUID();

    @Test
    void everyWorldPositionPacksAndUnpacksToItself() {
        // Corners at plus and minus 30 million on x and z with y at -64 and 319, plus -1 on every
        // axis to check that the sign is kept.
        for (final int[] pos : new int[][] {{-30_000_000, -64, 29_999_999}, {29_999_999, 319, -30_000_000}, {-1, -1, -1}}) {
            final long packed = PackedBlockPos.pack(pos[0], pos[1], pos[2]);
            assertEquals(pos[0], PackedBlockPos.unpackX(packed));
            assertEquals(pos[1], PackedBlockPos.unpackY(packed));
            assertEquals(pos[2], PackedBlockPos.unpackZ(packed));
        }
    }

    @Test
    void aFallMatchesOnlyAtOrBelowTheBrokenBlockWithinTheWindowAndOnce() {
        final FallLedger falls = new FallLedger();
        falls.mark(mob, player, 70, 0);
        // y 71 is above the broken y 70, so it does not match; at y 60, time 101 is past the
        // window of 100.
        assertNull(falls.takeMatchingOrNull(mob, 71, 10, 100));
        assertNull(falls.takeMatchingOrNull(mob, 60, 101, 100));
        // At y 70 and time 100 it matches, and taking removes it, so the same call then gives
        // null.
        assertEquals(player, falls.takeMatchingOrNull(mob, 70, 100, 100).playerId());
        assertNull(falls.takeMatchingOrNull(mob, 70, 100, 100));
    }

    @Test
    void theCooldownHoldsOnlyForThatMobAndPlayerPair() {
        final CooldownLedger cooldown = new CooldownLedger();
        cooldown.markApplied(mob, player, 0);
        // Ready once the current time minus the marked time reaches the cooldown: 39 - 0 is below
        // 40, while 40 - 0 equals it.
        assertFalse(cooldown.isReady(mob, player, 39, 40));
        assertTrue(cooldown.isReady(mob, player, 40, 40));
        assertTrue(cooldown.isReady(mob, UUID.randomUUID(), 1, 40));
        assertTrue(cooldown.isReady(UUID.randomUUID(), player, 1, 40));
    }
}
