package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the host (Architectury API): only what the mod calls, and what firing an event needs. */
public interface TickEvent {
    Event<Server> SERVER_POST = new Event<>(Server.class);

    interface Server {
        void tick(MinecraftServer server);
    }
}
