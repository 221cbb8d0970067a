package dev.welvotra.indirectaggro.architectury;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;
import dev.welvotra.indirectaggro.game.AggroHooks;

import lombok.experimental.UtilityClass;

/**
 * Hooks the right-click-block event. Right-clicking fires for every interaction in the world, so this does nothing but
 * hand the use over to the platform-neutral entry point.
 */
@UtilityClass
public class ArchitecturyRightClickHook {

    /**
     * Registers the hook.
     */
    public static void register() {
        InteractionEvent.RIGHT_CLICK_BLOCK.register((player, hand, pos, face) -> {
            // The use is only recorded; returning pass() never cancels or replaces the interaction
            // itself.
            AggroHooks.onRightClickBlock(player, hand, pos, face);
            return EventResult.pass();
        });
    }
}
