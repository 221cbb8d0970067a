package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.logic.BlockKind;
import dev.welvotra.indirectaggro.logic.BlockProbe;
import dev.welvotra.indirectaggro.logic.PackedBlockPos;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * Reads live block kinds from a level, adapting the game world to the
 * platform-free {@link BlockProbe} that the pure logic takes.
 */
@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
public final class LevelBlockProbe implements BlockProbe {

    /**
     * Bound to one level for its whole life. The package-level constructor means only this package
     * creates probes.
     */
    private final class_1937 level;

    @Override
    public BlockKind getKindAt(final long packedPos) {
        // Every call unpacks the coordinates and reads the current state. Nothing is cached, so
        // answers follow later block changes.
        final class_2338 pos = new class_2338(
                PackedBlockPos.unpackX(packedPos),
                PackedBlockPos.unpackY(packedPos),
                PackedBlockPos.unpackZ(packedPos)
        );
        return BlockKinds.classify(level.method_8320(pos));
    }

}
