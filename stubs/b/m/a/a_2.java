// Stand-in for the support library's BackStackRecord (b.m.a.a_2): a fragment transaction carried out with the framework's android.app.FragmentTransaction.
package b.m.a;

import android.app.Fragment;
import android.app.FragmentManager;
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

    // doAddOp: op 1 add, 2 replace, 3 remove
    public void e(int containerId, Fragment fragment, String tag, int op)
    {
        ops.add(new Object[]{containerId, fragment, tag, op});
    }

    // commit (state loss allowed)
    public int c()
    {
        FragmentManager manager = a.a;
        if (manager == null || manager.isDestroyed())
            return -1;
        FragmentTransaction transaction = manager.beginTransaction();
        for (Object[] entry : ops)
        {
            int containerId = (Integer) entry[0];
            Fragment fragment = (Fragment) entry[1];
            String tag = (String) entry[2];
            int op = (Integer) entry[3];
            if (op == 1)
                transaction.add(containerId, fragment, tag);
            else if (op == 2)
                transaction.replace(containerId, fragment, tag);
            else if (op == 3)
                transaction.remove(fragment);
            else
                throw new IllegalArgumentException("Unknown cmd: " + op);
        }
        if (f != 0)
            transaction.setTransition(f);
        return transaction.commitAllowingStateLoss();
    }
}
