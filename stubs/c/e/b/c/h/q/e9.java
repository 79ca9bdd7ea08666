// Stand-in for ML Kit's per-library usage logger: one instance per library name.
package c.e.b.c.h.q;

import java.util.HashMap;
import java.util.Map;

public class e9 {
    private static final Map<String, e9> instances = new HashMap<>();

    public static synchronized e9 a(String libraryName) {
        e9 logger = instances.get(libraryName);
        if (logger == null) {
            logger = new e9();
            instances.put(libraryName, logger);
        }
        return logger;
    }
}
