// Stand-in for Glide's RequestBuilder: I the model, L whether it was set, F the resource class
// wanted (a Drawable); t(...) loads the model into a target.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import c.c.a.p.a_2;
import c.c.a.p.h.e_2;

import java.util.concurrent.Executor;

public class g_2<T> extends a_2 {
    private static final String TAG = "Glide";

    public Object I;
    public boolean L;
    public final Class<T> F;
    private final b_2 glide;
    private final h requestManager;
    private final Context context;

    public g_2(b_2 glide, h requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.F = transcodeClass;
        this.context = context;
    }

    /** Told how a load ended (the app passes none). */
    public interface Listener<R> {
    }

    /** Loads the model into the target with the options; results are delivered on callbackExecutor. */
    public <Y extends e_2<T>> Y t(final Y target, final Listener<T> listener, final a_2 options, final Executor callbackExecutor) {
        final Object model = I;
        final int width = target.width();
        final int height = target.height();
        glide.executor.execute(new Runnable() {
            @Override
            public void run() {
                T resource = null;
                Exception error = null;
                try {
                    resource = decode(model, options, width, height);
                } catch (Exception e) {
                    error = e;
                }
                deliver(target, resource, error, callbackExecutor);
            }
        });
        return target;
    }

    private void deliver(final e_2<T> target, final T resource, final Exception error,
                         Executor callbackExecutor) {
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!requestManager.isActive()) {
                    return;
                }
                if (error != null) {
                    // A failed load leaves the view as it was
                    Log.w(TAG, "Load failed for " + I, error);
                } else {
                    target.setResource(resource);
                }
            }
        });
    }

    /** Fetches and decodes the model, sampled down and transformed for the size. */
    private T decode(Object model, a_2 options, int width, int height) throws Exception {
        byte[] bytes = b_2.fetch(model);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = options.downsample.sampleSize(bounds.outWidth, bounds.outHeight, width, height);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        if (bitmap == null) {
            throw new IllegalStateException("Cannot decode the image of " + model);
        }
        if (options.transformation != null) {
            bitmap = options.transformation.transform(bitmap, width, height);
        }
        // F is Drawable
        return F.cast(new BitmapDrawable(context.getResources(), bitmap));
    }
}
