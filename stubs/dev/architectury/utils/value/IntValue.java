package dev.architectury.utils.value;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

/** Stand-in for the host (Architectury API): only what the mod calls, and what firing an event needs. */
public interface IntValue extends IntSupplier, IntConsumer {
}
