// Stand-in for the support library's AppCompatActivity (b.b.c.h): a plain framework Activity whose q() gives the fragment manager.
package b.b.c;

import android.app.Activity;

import b.m.a.k;

public class h extends Activity
{
    private k fragmentManager;

    // getSupportFragmentManager
    public k q()
    {
        if (fragmentManager == null)
            fragmentManager = new k(getFragmentManager());
        return fragmentManager;
    }
}
