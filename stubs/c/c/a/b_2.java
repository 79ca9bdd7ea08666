// Stand-in for Glide: the image loader. It reads a model (an http/https URL, a file or content
// URI, or a path) on background threads, decodes it and hands it to the target on the callback
// executor; a newer load into the same view replaces an older one.
package c.c.a;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class b_2 {
    private static final int MAX_BYTES = 32 * 1024 * 1024;
    private static final int TIMEOUT_MS = 15000;
    private static final int MAX_REDIRECTS = 5;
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
    private final Map<View, Object> activeLoads = new WeakHashMap<>();

    private b_2(Context context) {
        this.context = context;
        i = new RequestManagerRetriever(this);
    }

    public static synchronized b_2 b(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new b_2(app);
        }
        return instance;
    }

    /** Makes load the current one of the view. */
    synchronized void setActive(View view, Object load) {
        activeLoads.put(view, load);
    }

    synchronized boolean isActive(View view, Object load) {
        return activeLoads.get(view) == load;
    }

    synchronized void clear(View view, Object load) {
        if (activeLoads.get(view) == load) {
            activeLoads.remove(view);
        }
    }

    /** The bytes of the model. */
    static byte[] fetch(Context context, Object model) throws IOException {
        String text = String.valueOf(model);
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        InputStream in;
        switch (scheme) {
            case "http":
            case "https":
                return readHttp(text);
            case "file":
                in = new FileInputStream(uri.getPath());
                break;
            case "content":
            case "android.resource":
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new FileNotFoundException(text);
                }
                break;
            case "":
                in = new FileInputStream(text);
                break;
            default:
                throw new IOException("Unsupported model: " + text);
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static byte[] readHttp(String address) throws IOException {
        URL url = new URL(address);
        for (int redirect = 0; redirect <= MAX_REDIRECTS; redirect++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            try {
                int code = connection.getResponseCode();
                if (code >= 300 && code < 400) {
                    String location = connection.getHeaderField("Location");
                    if (location == null) {
                        throw new IOException("Redirect without a location: " + url);
                    }
                    url = new URL(url, location);
                    continue;
                }
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                InputStream in = connection.getInputStream();
                try {
                    return readAll(in);
                } finally {
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
        }
        throw new IOException("Too many redirects: " + address);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            if (out.size() > MAX_BYTES) {
                throw new IOException("Image too large");
            }
        }
        return out.toByteArray();
    }
}
