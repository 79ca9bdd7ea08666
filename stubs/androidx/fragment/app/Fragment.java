// Stand-in for androidx.fragment.app.Fragment: the framework's android.app.Fragment, with d0(Bundle) = setArguments.
package androidx.fragment.app;

import android.os.Bundle;

public class Fragment extends android.app.Fragment
{
    // setArguments
    public void d0(Bundle arguments)
    {
        setArguments(arguments);
    }
}
