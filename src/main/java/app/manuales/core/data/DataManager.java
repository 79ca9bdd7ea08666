package app.manuales.core.data;

import shared.app.core.storage.StorageTask;

/**
 * The database references of a data load and its listener.
 */
public class DataManager implements StorageTask.ListenerSource
{
    // Usuarios/<uid>
    public static c.e.d.r.e userRef;
    // Aplicacion
    public c.e.d.r.e appRef;
    // Library
    public c.e.d.r.e libraryRef;
    public int loadCount;
    public boolean loaded;
    public StorageTask.Listener listener;

    @Override
    public StorageTask.Listener getListener()
    {
        return listener;
    }
}
