package app.manuales.core.files;

import android.app.Activity;

import app.manuales.core.AppData;
import app.manuales.core.data.LocalManuals;
import app.manuales.core.model.ManualItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a manual's URL to its file in the background, reporting progress in percent on the
 * UI thread. The data goes to a ".part" file that becomes the manual's file only when complete.
 * A cancelled download stops, deletes the partial file and reports nothing (the user closed its
 * dialog). When complete, the manual is stored as downloaded.
 */
public class FileDownloader implements Runnable
{
    public final DownloadState state;
    public final String url;
    public final File file;
    public final Activity activity;
    public final DownloadState.Listener listener;
    // The manual being downloaded (AppData.currentManual when the download was asked)
    public final ManualItem manual;

    public FileDownloader(DownloadState state, String url, File file, Activity activity,
                          DownloadState.Listener listener)
    {
        this.state = state;
        this.url = url;
        this.file = file;
        this.activity = activity;
        this.listener = listener;
        this.manual = AppData.currentManual;
    }

    @Override
    public void run()
    {
        File partFile = new File(file.getPath() + ".part");
        boolean done;
        try
        {
            done = download(partFile);
        }
        catch (IOException | RuntimeException e)
        {
            done = false;
        }
        if (isCancelled())
        {
            partFile.delete();
            return;
        }
        if (done)
        {
            file.delete();
            done = partFile.renameTo(file);
        }
        if (!done)
        {
            partFile.delete();
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onError();
                }
            });
            return;
        }
        markDownloaded();
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (isCancelled())
                    return;
                listener.onComplete();
            }
        });
    }

    private boolean isCancelled()
    {
        return state.cancelled;
    }

    // Writes the URL's data to partFile; false when the answer is not a success or was cancelled
    private boolean download(File partFile) throws IOException
    {
        URLConnection connection = new URL(url).openConnection();
        try
        {
            if (connection instanceof HttpURLConnection)
            {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code >= 300)
                    return false;
            }
            long total = connection.getContentLengthLong();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partFile);
            try
            {
                byte[] buffer = new byte[32 * 1024];
                long received = 0;
                int lastPercent = -1;
                int count;
                while ((count = in.read(buffer)) != -1)
                {
                    if (isCancelled())
                        return false;
                    out.write(buffer, 0, count);
                    received += count;
                    if (total > 0)
                    {
                        final int percent = (int) Math.min(100, received * 100 / total);
                        if (percent != lastPercent)
                        {
                            lastPercent = percent;
                            post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (!isCancelled())
                                        listener.onProgress(percent);
                                }
                            });
                        }
                    }
                }
                return received > 0;
            }
            finally
            {
                out.close();
                in.close();
            }
        }
        finally
        {
            if (connection instanceof HttpURLConnection)
                ((HttpURLConnection) connection).disconnect();
        }
    }

    // Stores the manual as downloaded, keeping what was stored for it before
    private void markDownloaded()
    {
        manual.setDownload(true);
        ManualItem stored = LocalManuals.find(activity, LocalManuals.getKey(manual));
        if (stored != null)
        {
            stored.setDownload(true);
            LocalManuals.save(activity, stored);
        }
        else
            LocalManuals.save(activity, manual);
    }

    private void post(Runnable runnable)
    {
        activity.runOnUiThread(runnable);
    }
}
