package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the host (Architectury API): only what the mod calls, and what firing an event needs. */
public interface LifecycleEvent {
    Event<ServerState> SERVER_STOPPED = new Event<>(ServerState.class);

    interface ServerState {
        void stateChanged(MinecraftServer server);
    }
}
