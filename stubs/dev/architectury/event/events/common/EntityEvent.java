package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/** Stand-in for the host (Architectury API): only what the mod calls, and what firing an event needs. */
public interface EntityEvent {
    Event<LivingHurt> LIVING_HURT = new Event<>(LivingHurt.class);

    interface LivingHurt {
        EventResult hurt(class_1309 entity, class_1282 source, float amount);
    }
}
