// Stand-in for ML Kit's logging task: records one event with its logger when run.
package c.e.b.c.h.p;

public class d6 implements Runnable {
    private final f6 logger;
    private final g6 event;
    private final n4 name;

    public d6(f6 logger, g6 event, n4 name) {
        this.logger = logger;
        this.event = event;
        this.name = name;
    }

    @Override
    public void run() {
        logger.a(event, name);
    }
}
