// Host API stand-in: typed listeners and @SubscribeEvent classes.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    public record Listener(Class<?> type, Consumer<Event> call) {}
    public final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("cannot resolve the event type of " + listener);
        listeners.add(new Listener(type, e -> listener.accept((T) e)));
    }

    // As in Forge, a Class registers its public static @SubscribeEvent methods.
    public void register(Object target) {
        // An instance target throws ClassCastException, where Forge registers its non-static
        // methods.
        for (Method m : ((Class<?>) target).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()))
                listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, e)));
    }

    private static void invoke(Method m, Event e) {
        try { m.invoke(null, e); }
        catch (InvocationTargetException x) { throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause()); }
        catch (IllegalAccessException x) { throw new IllegalStateException(x); }
    }

    public boolean post(Event event) {
        // No priorities, and a cancel stops no later listener, unlike Forge.
        for (Listener l : List.copyOf(listeners)) if (l.type().isInstance(event)) l.call().accept(event);
        return event.isCanceled();
    }
}
