// Stand-in for ML Kit's component registry: one instance per component class, made with its
// public no-argument constructor on first request.
package c.e.e.a.d;

import java.util.HashMap;
import java.util.Map;

public class h {
    private static final h instance = new h();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static h c() {
        return instance;
    }

    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
