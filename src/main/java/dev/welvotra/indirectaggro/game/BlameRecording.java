package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.AggroLog;
import dev.welvotra.indirectaggro.McCompat;
import dev.welvotra.indirectaggro.config.AggroConfig;
import dev.welvotra.indirectaggro.logic.AggroCause;
import dev.welvotra.indirectaggro.logic.BlameLedger;
import dev.welvotra.indirectaggro.logic.BlockKind;
import dev.welvotra.indirectaggro.logic.HazardUseSites;
import dev.welvotra.indirectaggro.logic.PackedBlockPos;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * Records which player is responsible for a hazard, so that a mob hurt by it can later be
 * blamed on that player.
 *
 * <p>
 *   This is the write side of the blame ledger. Placing a hazard block or using a hazard item
 * <em>claims</em> the affected positions for that player (see {@link BlameLedger}), while using
 * a hazard remover or breaking a block drops the claims for those positions. Each claim is
 * stamped with the current game time.
 * </p>
 */
@UtilityClass
public class BlameRecording {

    /**
     * Claims a freshly placed hazard block for the player who placed it.
     *
     * @param level  the level the block is in
     * @param pos    where the block was placed
     * @param state  the block state that was placed (decides whether it is a hazard)
     * @param placer the player who placed it
     * @param config the loaded configuration (decides which causes are enabled)
     */
    public void recordPlacedBlock(
            final class_1937 level,
            final class_2338 pos,
            final class_2680 state,
            final class_1657 placer,
            final AggroConfig config
    ) {
        // Non-hazard blocks classify as OTHER, which maps to a null cause, so nothing is recorded
        // for them.
        final BlockKind kind = BlockKinds.classify(state);
        final AggroCause cause = BlockKinds.getCauseOrNull(kind);
        // A disabled cause leaves the ledger untouched, so enabling it later does not blame anyone
        // for blocks placed before that.
        if (cause == null || !config.getCauses().isCauseEnabled(cause)) {
            return;
        }
        recordClaim(level, getPacked(pos), placer, cause);
    }

    /**
     * Claims the sites a planned {@code use} of the held item on the block at {@code pos} will
     * affect, crediting them to the acting player. Using a hazard remover drops the claims for
     * those sites instead.
     *
     * @param player the player using the item
     * @param hand   the hand used
     * @param pos    the targeted block
     * @param face   the clicked face
     * @param config the loaded configuration (decides which causes are enabled)
     */
    public void recordHazardUse(
            final class_1657 player,
            final class_1268 hand,
            final class_2338 pos,
            final class_2350 face,
            final AggroConfig config
    ) {
        final class_1937 level = McCompat.getLevel(player);
        final class_1799 stack = player.method_5998(hand);
        // Both the clicked block and its neighbour on the clicked face are packed, because the
        // sites a use affects are chosen from these two positions according to the cause.
        final long clickedPos = getPacked(pos);
        final long facedPos = getPacked(pos.method_10093(face));

        // The remover check runs before the planting path, so a remover never records a claim.
        if (HazardItems.isHazardRemover(stack)) {
            forgetHazardSites(level, clickedPos, facedPos);
            return;
        }
        final AggroCause cause = HazardItems.getPlannedCauseOrNull(stack, config.getAttribution());
        if (cause == null || !config.getCauses().isCauseEnabled(cause)) {
            return;
        }
        // Each site gets its own claim, all with the same player, cause and time.
        for (final long site : HazardUseSites.getSitesOf(cause, clickedPos, facedPos)) {
            recordClaim(level, site, player, cause);
        }
    }

    /**
     * Drops any hazard claim for a block just broken and, when falls are enabled, marks every mob
     * that was standing on it as dropped by the breaker.
     *
     * @param level   the level the block was in
     * @param pos     the position of the broken block (now empty)
     * @param breaker the player who broke it
     * @param config  the loaded configuration (decides whether falls are tracked)
     */
    public void recordBrokenSupport(
            final class_1937 level,
            final class_2338 pos,
            final class_1657 breaker,
            final AggroConfig config
    ) {
        final LevelLedgers ledgers = AggroLedgers.getOrCreateFor(level);
        // The claim on the broken position is dropped even when falls are disabled.
        ledgers.getHazards().forget(getPacked(pos));
        if (!config.getCauses().isCauseEnabled(AggroCause.FALL)) {
            return;
        }
        final List<class_1308> standing = SupportedMobs.findStandingOn(level, pos);
        if (standing.isEmpty()) {
            return;
        }
        // Read once, so every mob dropped by a single break shares one time stamp.
        final long gameTime = level.method_8510();
        for (final class_1308 mob : standing) {
            // The broken block's y is stored, not the mob's. Breaking a block at y=64 records 64
            // for a mob standing at 65.
            ledgers.getFalls().mark(mob.method_5667(), breaker.method_5667(), pos.method_10264(), gameTime);
            AggroLog.reportDebug("Marked {} as dropped by {} from y={}",
                    mob.method_5864(), breaker.method_5477().getString(), pos.method_10264());
        }
    }

    /**
     * Forgets the claims on the lava sites of a use, once the player uses a hazard remover.
     */
    private void forgetHazardSites(
            final class_1937 level,
            final long clickedPos,
            final long facedPos
    ) {
        final BlameLedger hazards = AggroLedgers.getOrCreateFor(level).getHazards();
        // Only the sites chosen for lava are cleared, whatever was claimed there. Claims at other
        // positions stay.
        for (final long site : HazardUseSites.getSitesOf(AggroCause.LAVA, clickedPos, facedPos)) {
            hazards.forget(site);
        }
    }

    /**
     * Records one claim on a position and logs it for debugging.
     */
    private void recordClaim(
            final class_1937 level,
            final long packedPos,
            final class_1657 player,
            final AggroCause cause
    ) {
        AggroLedgers.getOrCreateFor(level).getHazards().record(
                packedPos,
                player.method_5667(),
                cause,
                level.method_8510()
        );
        AggroLog.reportDebug("Claimed {} at {} for {}",
                cause, PackedBlockPos.format(packedPos), player.method_5477().getString());
    }

    private long getPacked(final class_2338 pos) {
        return PackedBlockPos.pack(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

}
