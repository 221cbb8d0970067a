package dev.welvotra.indirectaggro.architectury;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.platform.Platform;
import dev.welvotra.indirectaggro.config.AggroConfigStore;
import dev.welvotra.indirectaggro.game.AggroHooks;

import lombok.experimental.UtilityClass;

/**
 * Hooks the whole mod into the Architectury events - the platform-neutral half of listener-wiring. The config store is
 * pointed at the config folder first, before any hook is registered.
 */
@UtilityClass
public class ArchitecturyAggroRegistration {

    /**
     * Registers the common hooks.
     */
    public static void registerCommonHooks() {
        // Must run before any hook is registered, because every hook reads
        // AggroConfigStore.getConfig().
        AggroConfigStore.initializeInConfigFolder(Platform.getConfigFolder());

        EntityEvent.LIVING_HURT.register((entity, source, amount) -> {
            AggroHooks.onLivingHurt(entity, source);
            // pass() leaves the damage to other listeners and vanilla as usual; this hook only
            // observes.
            return EventResult.pass();
        });
        BlockEvent.PLACE.register((level, pos, state, placer) -> {
            AggroHooks.onBlockPlaced(level, pos, state, placer);
            return EventResult.pass();
        });

        // The block-break hook takes an IntValue out-parameter - a mutable int box Architectury's extended events use
        // to return a number - so it lives in its own small class, as does the block-use hook.
        ArchitecturyBlockBreakHook.register();
        ArchitecturyRightClickHook.register();

        // Runs once after every server tick; AggroHooks counts these calls down to its maintenance
        // interval.
        TickEvent.SERVER_POST.register(AggroHooks::onServerTick);
        // Clears every level's ledgers, so nothing recorded carries over into the next server
        // start.
        LifecycleEvent.SERVER_STOPPED.register(server -> AggroHooks.onServerStopped());
    }
}
