// Stand-in for the support library's BackStackRecord (b.m.a.a_2): a fragment transaction carried out with the framework's android.app.FragmentTransaction.
package b.m.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

import java.util.ArrayList;

public class a_2
{
    public final k a;
    // Transition (FragmentTransaction.TRANSIT_*)
    public int f;
    private final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(k manager)
    {
        this.a = manager;
    }

    // doAddOp (the app replaces: op 2)
    public void e(int containerId, Fragment fragment, String tag, int op)
    {
        ops.add(new Object[]{containerId, fragment, tag, op});
    }

    // commit (state loss allowed)
    public int c()
    {
        FragmentTransaction transaction = a.a.beginTransaction();
        for (Object[] entry : ops)
            transaction.replace((Integer) entry[0], (Fragment) entry[1], (String) entry[2]);
        transaction.setTransition(f);
        return transaction.commitAllowingStateLoss();
    }
}
