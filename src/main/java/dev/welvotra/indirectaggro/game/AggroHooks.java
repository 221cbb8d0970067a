/*
 * Turns platform events into either recorded player actions or blame for a hurt mob. Every entry
 * point returns early when the level's method_8608 check is true. Block place, break and
 * right-click go straight to BlameRecording with the current config. A hurt mob passes through
 * damage classification, AggroAttribution, lookup of the online player, AggroRules and finally
 * AggroApplication. One static countdown, shared by every server tick call, decides when the
 * config is reloaded and the ledgers pruned, and server stop resets both.
 */
package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.AggroLog;
import dev.welvotra.indirectaggro.McCompat;
import dev.welvotra.indirectaggro.McDamageCauses;
import dev.welvotra.indirectaggro.config.AggroConfig;
import dev.welvotra.indirectaggro.config.AggroConfigStore;
import dev.welvotra.indirectaggro.logic.AggroRules;
import dev.welvotra.indirectaggro.logic.AggroVerdict;
import dev.welvotra.indirectaggro.logic.BlameClaim;
import dev.welvotra.indirectaggro.logic.HurtKind;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Platform-neutral entry points: block place, block break, right-click and living-entity hurt, plus the server tick and
 * server stop. Recording a player's actions and angering a mob are one method per event, so each platform only has to
 * translate one event into one method call.
 */
@UtilityClass
public class AggroHooks {

    /**
     * Number of server tick calls between two maintenance passes.
     */
    private static final int MAINTENANCE_INTERVAL_TICKS = 100;

    /**
     * Starts at the full interval, so a fresh server or one that has just stopped waits a whole
     * interval before its first pass.
     */
    private static int ticksUntilMaintenance = MAINTENANCE_INTERVAL_TICKS;

    public static void onBlockPlaced(class_1937 level, class_2338 pos, class_2680 state, class_1297 placer) {
        // Only a placer that is a player is recorded, so blocks placed by other entities or by no
        // one are ignored.
        if (level.method_8608() || !(placer instanceof class_1657 player)) {
            return;
        }

        BlameRecording.recordPlacedBlock(level, pos, state, player, AggroConfigStore.getConfig());
    }

    public static void onRightClickBlock(class_1657 player, class_1268 hand, class_2338 pos, class_2350 face) {
        if (McCompat.getLevel(player).method_8608()) {
            return;
        }

        BlameRecording.recordHazardUse(player, hand, pos, face, AggroConfigStore.getConfig());
    }

    public static void onBlockBroken(class_1937 level, class_2338 pos, class_1657 breaker) {
        if (level.method_8608()) {
            return;
        }

        BlameRecording.recordBrokenSupport(level, pos, breaker, AggroConfigStore.getConfig());
    }

    public static void onLivingHurt(class_1309 hurt, class_1282 source) {
        var level = McCompat.getLevel(hurt);
        // Only class_1308 entities get this far, which is what lets blameForHurt cast to
        // class_1308 later.
        if (level.method_8608() || !(hurt instanceof class_1308)) {
            return;
        }

        var hurtKind = McDamageCauses.getHurtKind(source);
        // Damage that is not one of the tracked kinds leaves here, before the config is read or a
        // ledger is created.
        if (hurtKind == HurtKind.OTHER) {
            return;
        }

        blameForHurt(hurt, level, hurtKind);
    }

    // Maintenance runs every 100 ticks, not every tick.
    public static void onServerTick(MinecraftServer server) {
        // Pre-decrement from 100 means calls 1 to 99 return here and call 100 brings the count to
        // 0 and runs maintenance.
        if (--ticksUntilMaintenance > 0) {
            return;
        }
        ticksUntilMaintenance = MAINTENANCE_INTERVAL_TICKS;

        // Reloading before pruning means the prune uses the window lengths from any config that
        // was just edited.
        AggroConfigStore.reloadIfFileChanged();
        var overworld = server.method_30002();
        // The overworld's game time serves as "now" for every level's ledger, not just the
        // overworld's.
        AggroLedgers.pruneAll(AggroConfigStore.getConfig(), overworld.method_8510());
    }

    // Server stop forgets every level's ledgers together and restarts the maintenance countdown.
    public static void onServerStopped() {
        AggroLedgers.forgetEverything();
        // Without this reset, a later server in the same process would keep the old countdown.
        ticksUntilMaintenance = MAINTENANCE_INTERVAL_TICKS;
    }

    // -------------------------- hurt ---------------------------------------------------

    private static void blameForHurt(class_1309 hurt, class_1937 level, HurtKind hurtKind) {
        var config = AggroConfigStore.getConfig();
        // A disabled mod stops before any ledger is created or searched.
        if (!config.isEnabled()) {
            return;
        }

        var ledgers = AggroLedgers.getOrCreateFor(level);
        long gameTime = level.method_8510();

        var claim = AggroAttribution.resolveClaimOrNull(hurt, level, hurtKind, ledgers, config, gameTime);
        if (claim == null) {
            AggroLog.reportDebug("{} hurt by {}: {}", hurt.method_5864(), hurtKind, AggroVerdict.NO_ATTRIBUTION);
            return;
        }

        // Null when there is no server or the blamed player is offline; getVerdict handles that
        // before any candidate is built.
        var blamed = findOnlinePlayerOrNull(level, claim);
        var verdict = getVerdict(hurt, blamed, claim, config, ledgers, gameTime);
        AggroLog.reportDebug("{} hurt by {} -> {} for {}: {}", hurt.method_5864(), hurtKind, claim.cause(),
                blamed == null ? "an offline player" : blamed.method_5477().getString(), verdict);

        if (verdict.isAngering()) {
            // The cast holds because onLivingHurt lets only class_1308 through.
            AggroApplication.pointMobAtPlayer((class_1308) hurt, blamed, config.getAggro());
            // The cooldown starts only once the mob is actually angered.
            ledgers.getCooldown().markApplied(hurt.method_5667(), claim.playerId(), gameTime);
        }
    }

    private static AggroVerdict getVerdict(class_1309 hurt, class_3222 blamed, BlameClaim claim, AggroConfig config, LevelLedgers ledgers, long gameTime) {
        if (blamed == null) {
            return AggroVerdict.PLAYER_OUT_OF_REACH;
        }
        var candidate = AggroCandidates.createAndGetCandidate(hurt, blamed, config.getTargets());
        // The cooldown is keyed by the mob's id together with the blamed player's id, so each pair
        // of mob and player has its own cooldown.
        boolean onCooldown = !ledgers.getCooldown().isReady(hurt.method_5667(), claim.playerId(), gameTime,
                config.getAggro().getCooldownTicks());

        return AggroRules.decide(claim.cause(), config, candidate, true, onCooldown);
    }

    // Resolving a blamed player to an online one, or null when there is no server or the player is offline.
    private static class_3222 findOnlinePlayerOrNull(class_1937 level, BlameClaim claim) {
        // A level with no server resolves to no player.
        var server = level.method_8503();
        return server == null ? null : server.method_3760().method_14602(claim.playerId());
    }
}
