// Stand-in for ML Kit's logger registry: one logger per library name, created on first use.
package c.e.b.c.h.p;

import java.util.HashMap;
import java.util.Map;

public class o6 {
    private final Map<String, f6> loggers = new HashMap<>();

    public synchronized f6 b(y5 options) {
        f6 logger = loggers.get(options.a);
        if (logger == null) {
            logger = new f6(options);
            loggers.put(options.a, logger);
        }
        return logger;
    }
}
