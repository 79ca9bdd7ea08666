package app.manuales.core.files;

/**
 * State of one download: the screen sets cancelled to stop it; the downloader reports through
 * a Listener on the main thread.
 */
public class DownloadState
{
    public interface Listener
    {
        void onComplete();

        void onError();

        void onProgress(int percent);
    }

    public volatile boolean cancelled = false;
}
