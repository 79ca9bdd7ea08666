package shared.app.core.storage;

import android.os.Handler;
import android.os.Looper;

/**
 * Result of a data load: hands the outcome to a Listener on the main thread.
 */
public final class StorageTask implements Runnable
{
    public interface Listener
    {
        void onLoaded();

        void onError(String message);
    }

    // Gives the listener at delivery time (the owner may set it after the load started)
    public interface ListenerSource
    {
        Listener getListener();
    }

    private final ListenerSource source;
    private final String error;

    private StorageTask(ListenerSource source, String error)
    {
        this.source = source;
        this.error = error;
    }

    // Delivers on the main looper; error == null means loaded
    public static void deliver(ListenerSource source, String error)
    {
        new Handler(Looper.getMainLooper()).post(new StorageTask(source, error));
    }

    @Override
    public void run()
    {
        Listener listener = source.getListener();
        if (error == null)
            listener.onLoaded();
        else
            listener.onError(error);
    }
}
