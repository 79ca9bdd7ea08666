// Stand-in for Glide's RequestBuilder: I the model, L whether it was set, F the resource class
// wanted (Bitmap or a Drawable); t(...) loads the model into a target.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

    /** Told how a load ended. */
    public interface Listener<R> {
        void onLoadFailed(Exception e);

        void onResourceReady(R resource);
    }

    /** Loads the model into the target with the options; results are delivered on callbackExecutor. */
    public <Y extends e_2<T>> Y t(final Y target, final Listener<T> listener, final a_2 options, final Executor callbackExecutor) {
        c.c.a.r.j.a();
        if (target == null) {
            throw new NullPointerException("Argument must not be null");
        }
        if (!L) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        final Object model = I;
        final Object load = new Object();
        glide.setActive(target.view, load);
        target.getSize(new e_2.SizeCallback() {
            @Override
            public void onSizeReady(final int width, final int height) {
                if (!glide.isActive(target.view, load)) {
                    return;
                }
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
                        deliver(target, listener, load, resource, error, callbackExecutor);
                    }
                });
            }
        });
        return target;
    }

    private void deliver(final e_2<T> target, final Listener<T> listener, final Object load,
                         final T resource, final Exception error, Executor callbackExecutor) {
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!glide.isActive(target.view, load) || !requestManager.isActive()) {
                    return;
                }
                glide.clear(target.view, load);
                if (error != null) {
                    Log.w(TAG, "Load failed for " + I, error);
                    target.onLoadFailed(error);
                    if (listener != null) {
                        listener.onLoadFailed(error);
                    }
                } else {
                    target.setResource(resource);
                    if (listener != null) {
                        listener.onResourceReady(resource);
                    }
                }
            }
        });
    }

    /** Fetches and decodes the model, sampled down and transformed for the size. */
    private T decode(Object model, a_2 options, int width, int height) throws Exception {
        if (model == null) {
            throw new IllegalArgumentException("No model to load");
        }
        byte[] bytes = b_2.fetch(context, model);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalStateException("Cannot decode the image of " + model);
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = options.downsample.sampleSize(bounds.outWidth, bounds.outHeight, width, height);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        if (bitmap == null) {
            throw new IllegalStateException("Cannot decode the image of " + model);
        }
        if (options.transformation != null && width > 0 && height > 0) {
            bitmap = options.transformation.transform(bitmap, width, height);
        }
        if (Bitmap.class.equals(F)) {
            return F.cast(bitmap);
        }
        if (F.isAssignableFrom(BitmapDrawable.class)) {
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            return F.cast(drawable);
        }
        throw new IllegalArgumentException("Unhandled class: " + F);
    }
}
