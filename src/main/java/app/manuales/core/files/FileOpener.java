package app.manuales.core.files;

import shared.app.core.files.FileTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a downloaded manual into memory (AppData.pdfBytes) in the background and tells the
 * listener on the main thread. A missing, empty or unreadable file fails; a cancelled opening
 * reports nothing (the user closed its dialog).
 */
public class FileOpener implements Runnable
{
    public final OpenState state;
    public final File file;
    public final FileTask.Listener listener;

    public FileOpener(OpenState state, File file, FileTask.Listener listener)
    {
        this.state = state;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        byte[] bytes = null;
        try
        {
            bytes = read();
        }
        catch (IOException | OutOfMemoryError e)
        {
            bytes = null;
        }
        FileTask.deliver(listener, new FileTask.CancelCheck()
        {
            @Override
            public boolean isCancelled()
            {
                return state.cancelled;
            }
        }, bytes);
    }

    // The file's bytes, or null when it is missing, empty or the opening was cancelled
    private byte[] read() throws IOException
    {
        if (file.length() == 0)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(file.length(), Integer.MAX_VALUE - 8));
        byte[] buffer = new byte[64 * 1024];
        InputStream in = new FileInputStream(file);
        try
        {
            int count;
            while ((count = in.read(buffer)) != -1)
            {
                if (state.cancelled)
                    return null;
                out.write(buffer, 0, count);
            }
        }
        finally
        {
            in.close();
        }
        return out.toByteArray();
    }
}
