// Stand-in for Glide: the image loader. It reads a model (an http/https or file URL) on
// background threads, decodes it and hands it to the target on the callback executor.
package c.c.a;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class b_2 {
    private static b_2 instance;

    public final RequestManagerRetriever i;
    public final Context context;
    final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "glide-source");
            thread.setDaemon(true);
            return thread;
        }
    });

    private b_2(Context context) {
        this.context = context;
        i = new RequestManagerRetriever(this);
    }

    public static synchronized b_2 b(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new b_2(app);
        }
        return instance;
    }

    /** The bytes at the model's URL (an HTTP error status fails; redirects are followed). */
    static byte[] fetch(Object model) throws IOException {
        InputStream in = new URL(String.valueOf(model)).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
