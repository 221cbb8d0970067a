package dev.welvotra.indirectaggro.architectury;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.welvotra.indirectaggro.game.AggroHooks;

import lombok.experimental.UtilityClass;

/**
 * Hooks the block-break event. Breaking blocks fires constantly, so this does nothing beyond the platform-neutral entry
 * point.
 */
@UtilityClass
public class ArchitecturyBlockBreakHook {

    /**
     * Registers the hook.
     */
    public static void register() {
        BlockEvent.BREAK.register((level, pos, state, player, experience) -> {
            // The experience value is neither read nor changed, and pass() lets the break go ahead
            // normally.
            AggroHooks.onBlockBroken(level, pos, player);
            return EventResult.pass();
        });
    }
}
