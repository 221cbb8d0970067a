package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import dev.architectury.utils.value.IntValue;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/** Stand-in for the host (Architectury API): only what the mod calls, and what firing an event needs. */
public interface BlockEvent {
    Event<Place> PLACE = new Event<>(Place.class);
    Event<Break> BREAK = new Event<>(Break.class);

    interface Place {
        EventResult placeBlock(class_1937 level, class_2338 pos, class_2680 state, class_1297 placer);
    }

    interface Break {
        EventResult breakBlock(class_1937 level, class_2338 pos, class_2680 state, class_3222 player, IntValue xp);
    }
}
