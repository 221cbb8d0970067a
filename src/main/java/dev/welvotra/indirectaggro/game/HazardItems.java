package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.McRegistryAccess;
import dev.welvotra.indirectaggro.config.AttributionConfig;
import dev.welvotra.indirectaggro.logic.AggroCause;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Decides whether an item, used to place a hazard, puts down a cause the mod tracks. Used when
 * the player uses an item on a block, to claim the hazard against them before it is placed.
 */
@UtilityClass
public class HazardItems {

    /**
     * Maps an item to a cause when the player uses it, i.e. it is about to place a hazard. A lava
     * bucket maps to {@link AggroCause#LAVA}, a cactus to {@link AggroCause#CACTUS}, and a fire
     * starter (flint and steel or a fire charge, plus any configured extras) to
     * {@link AggroCause#FIRE}. Hazard removers are handled in {@link BlameRecording}.
     *
     * @param stack  the item the player is using
     * @param attribution the attribution settings (for any extra fire-starters)
     *
     * @return the cause this item plants, or {@code null} if it is not a hazard planter
     */
    public AggroCause getPlannedCauseOrNull(final class_1799 stack, final AttributionConfig attribution) {
        // Empty stacks are ruled out first. isFireStarter does no emptiness check of its own and
        // relies on this.
        if (stack.method_7960()) {
            return null;
        }
        // Items are compared by identity, so only these exact item types map to a cause.
        if (stack.method_7909() == class_1802.field_8187) {
            return AggroCause.LAVA;
        }
        if (stack.method_7909() == class_1802.field_17520) {
            return AggroCause.CACTUS;
        }
        // The fixed items are checked before the configured extras. Config can add fire starters,
        // but it cannot remove the built-in ones or give them another cause.
        return isFireStarter(stack, attribution) ? AggroCause.FIRE : null;
    }

    /**
     * Whether the item is a water bucket, which removes hazard claims from the ledger when used.
     *
     * @param stack the item to check
     *
     * @return {@code true} if it is a water bucket
     */
    public boolean isHazardRemover(final class_1799 stack) {
        return !stack.method_7960() && stack.method_7909() == class_1802.field_8705;
    }

    //
    // Private helpers
    //

    private boolean isFireStarter(final class_1799 stack, final AttributionConfig attribution) {
        if (stack.method_7909() == class_1802.field_8884 || stack.method_7909() == class_1802.field_8814) {
            return true;
        }
        // Skips the registry id lookup when no extras are configured.
        if (attribution.getExtraFireStarterItems().isEmpty()) {
            return false;
        }
        // Extras match on the item's registry id, so config entries must take the same form that
        // getItemId returns.
        return attribution.getExtraFireStarterItems().contains(
                McRegistryAccess.getItemId(stack.method_7909())
        );
    }

}
