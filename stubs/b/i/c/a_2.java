// Stand-in for the support library's ContextCompat (b.i.c.a_2): b(Context, int) gives a colour.
package b.i.c;

import android.content.Context;

public class a_2
{
    // getColor
    public static int b(Context context, int id)
    {
        return context.getColor(id);
    }
}
