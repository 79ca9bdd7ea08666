// Stand-in for the Realtime Database's DatabaseReference: a path in the tree of an h.
package c.e.d.r;

import android.os.Handler;
import android.os.Looper;

import c.e.b.c.h.j.rb;
import c.e.b.c.n.j;
import c.e.d.r.s.y0.i;
import c.e.d.r.s.y0.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class e
{
    private final h database;
    private final List<String> path;

    e(h database, String[] path)
    {
        this.database = database;
        this.path = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(path)));
    }

    // child()
    public e d(String child)
    {
        List<String> full = new ArrayList<>(path);
        full.add(child);
        return new e(database, full.toArray(new String[0]));
    }

    // setValue(): stores the value and saves the file. The task fails with a d when the file
    // can't be read or written (nothing is written then).
    public j<Void> g(Object value)
    {
        try
        {
            database.write(path, h.plain(value));
            return rb.f(null);
        }
        catch (d e)
        {
            return rb.e(e);
        }
    }

    // addListenerForSingleValueEvent(): the value as it is now, delivered on the main thread.
    // A failed read, or a value the listener can't convert (d thrown from its b()), goes to a().
    public void b(final o listener)
    {
        Object value = null;
        b_2 failure = null;
        try
        {
            value = database.read(path);
        }
        catch (d e)
        {
            failure = new b_2(e.getMessage());
        }
        final Object found = value;
        final b_2 error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (error != null)
                {
                    listener.a(error);
                    return;
                }
                try
                {
                    listener.b(new a_2(new i(new n(found))));
                }
                catch (d e)
                {
                    listener.a(new b_2(e.getMessage()));
                }
            }
        });
    }
}
