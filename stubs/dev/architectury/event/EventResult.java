package dev.architectury.event;

/** Stand-in for the host (Architectury API): only what the mod calls, and what firing an event needs. */
public final class EventResult {
    private static final EventResult PASS = new EventResult();

    public static EventResult pass() {
        return PASS;
    }
}
