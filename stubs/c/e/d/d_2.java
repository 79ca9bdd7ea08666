// Stand-in for FirebaseApp: the default app of this process, with its options (c_4, whose g is
// the project id) and its components (d). It is made on first use: no init provider runs here.
package c.e.d;

import java.util.HashMap;
import java.util.Map;

public class d_2
{
    // Project of the local servers (the database file and the functions of this process)
    public static final String LOCAL_PROJECT = "manuales-motos-local";

    private static d_2 instance;

    public final Options c_4;
    public final Components d;

    private d_2(Options options)
    {
        this.c_4 = options;
        this.d = new Components(this);
    }

    // getInstance()
    public static synchronized d_2 c()
    {
        if (instance == null)
            instance = new d_2(new Options(LOCAL_PROJECT));
        return instance;
    }

    // checkNotDeleted(): the default app is never deleted
    public void a()
    {
    }

    // FirebaseOptions: g is the project id
    public static class Options
    {
        public final String g;

        public Options(String projectId)
        {
            this.g = projectId;
        }
    }

    // The app's component container: a(Class) gives the component of that class
    public static class Components
    {
        private final d_2 app;
        private final Map<Class<?>, Object> components = new HashMap<>();

        Components(d_2 app)
        {
            this.app = app;
        }

        public synchronized <T> T a(Class<T> type)
        {
            Object component = components.get(type);
            if (component == null && type == c.e.d.w.k.class)
            {
                component = new c.e.d.w.k(app);
                components.put(type, component);
            }
            return type.cast(component);
        }
    }
}
