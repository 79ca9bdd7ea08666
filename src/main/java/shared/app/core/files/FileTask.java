package shared.app.core.files;

import android.os.Handler;
import android.os.Looper;

import app.manuales.core.AppData;

/**
 * Result of a file opening: on the main thread it puts the read bytes in AppData.pdfBytes and
 * tells the Listener; nothing is delivered once the opening was cancelled.
 */
public final class FileTask implements Runnable
{
    public interface Listener
    {
        // The file's bytes are in AppData.pdfBytes
        void onOpened();

        // The file is missing or could not be read
        void onFailed();
    }

    // Answers whether the opening was cancelled meanwhile
    public interface CancelCheck
    {
        boolean isCancelled();
    }

    private final Listener listener;
    private final CancelCheck cancelCheck;
    private final byte[] bytes;

    private FileTask(Listener listener, CancelCheck cancelCheck, byte[] bytes)
    {
        this.listener = listener;
        this.cancelCheck = cancelCheck;
        this.bytes = bytes;
    }

    // Delivers on the main looper; bytes == null means the file could not be read
    public static void deliver(Listener listener, CancelCheck cancelCheck, byte[] bytes)
    {
        new Handler(Looper.getMainLooper()).post(new FileTask(listener, cancelCheck, bytes));
    }

    @Override
    public void run()
    {
        if (cancelCheck.isCancelled())
            return;
        if (bytes != null)
        {
            AppData.pdfBytes = bytes;
            listener.onOpened();
        }
        else
            listener.onFailed();
    }
}
