// Stand-in for Forge's IEventBus: a class registers its static @SubscribeEvent methods, an
// instance its instance ones; post calls each whose parameter type fits the event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        List<Object[]> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class;
                Class<?> type = isClass ? (Class<?>) target : target.getClass();
                for (Method method : type.getMethods()) {
                    // No signature check is made, unlike Forge, which rejects a listener lacking
                    // exactly one Event parameter.
                    if (method.isAnnotationPresent(SubscribeEvent.class)
                            && Modifier.isStatic(method.getModifiers()) == isClass) {
                        listeners.add(new Object[]{isClass ? null : target, method});
                    }
                }
            }

            @Override
            public boolean post(Event event) {
                for (Object[] listener : List.copyOf(listeners)) {
                    Method method = (Method) listener[1];
                    if (!method.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        method.invoke(listener[0], event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(method.toString(), e);
                    }
                }
                // Always false here, unlike Forge, whose post returns true when a cancelable event
                // was cancelled.
                return false;
            }
        };
    }
}
