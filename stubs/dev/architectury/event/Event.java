package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the host (Architectury API): only what the mod calls, and what firing an event needs. */
public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** An event whose listeners are of the given functional interface. */
    @SuppressWarnings("unchecked")
    public Event(Class<T> listenerType) {
        invoker = (T) Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] {listenerType},
                (proxy, method, args) -> {
                    for (final T listener : listeners) {
                        try {
                            method.invoke(listener, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    return method.getReturnType() == EventResult.class ? EventResult.pass() : null;
                });
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls every listener in turn, as the host fires the event. */
    public T invoker() {
        return invoker;
    }
}
