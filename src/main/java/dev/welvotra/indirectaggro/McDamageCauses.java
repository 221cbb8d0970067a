package dev.welvotra.indirectaggro;

import dev.welvotra.indirectaggro.logic.HurtKind;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1282;
import net.minecraft.class_8111;

/**
 * Reading what hurt a mob - the one place vanilla damage types are checked.
 */
@UtilityClass
public class McDamageCauses {

    /**
     * Gets the kind of hurt a damage source counts as.
     * @param source The damage source.
     * @return The kind of hurt the mob took.
     */
    public static HurtKind getHurtKind(class_1282 source) {
        // Checks run in this order and the first match wins, so a source matching several types
        // gets the earliest kind listed here.
        if (source.method_49708(class_8111.field_42338)) {
            return HurtKind.LAVA;
        }
        if (source.method_49708(class_8111.field_42335)) {
            return HurtKind.IN_FIRE;
        }
        if (source.method_49708(class_8111.field_42337)) {
            return HurtKind.ON_FIRE;
        }
        if (source.method_49708(class_8111.field_42344)) {
            return HurtKind.CACTUS;
        }
        if (source.method_49708(class_8111.field_42345)) {
            return HurtKind.FALL;
        }

        // Anything unmatched is OTHER, which onLivingHurt drops before any blame lookup.
        return HurtKind.OTHER;
    }
}
