package app.manuales.core.store;

import android.util.Log;

import app.manuales.core.AppData;
import app.manuales.core.Utils;

import com.pelnelia.manualesmotos.Principal;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coins: the node "Monedas" of the user in the database, shown in Principal's
 * coins counter. The balance is read from the database when the manager is made; changes made
 * before that read arrives are applied to the value read. The balance is never below 0.
 */
public class CoinsManager
{
    public static final String NODE = "Monedas";
    private static final String TAG = "Coins";

    public final Principal principal;
    private int coins;
    private boolean loaded;
    // Changes waiting for the first read: {amount, 1 add / 0 subtract / -1 set}
    private final List<int[]> waiting = new ArrayList<>();

    public CoinsManager(Principal principal)
    {
        this.principal = principal;
        show();
        node().b(new c.e.d.r.o()
        {
            @Override
            public void b(c.e.d.r.a_2 snapshot)
            {
                Integer stored = snapshot.b()
                        ? c.e.d.r.s.y0.p.a_2.b(snapshot.a.d.getValue(), Integer.class) : null;
                loaded(stored == null ? 0 : stored);
            }

            @Override
            public void a(c.e.d.r.b_2 error)
            {
                Log.w(TAG, "Coins not read: " + error.c());
            }
        });
    }

    public synchronized int getCoins()
    {
        return coins;
    }

    public void setCoins(int amount)
    {
        change(amount, -1);
    }

    // Adds or subtracts the amount (the balance stays at 0 or more)
    public void update(int amount, boolean add)
    {
        change(amount, add ? 1 : 0);
    }

    private void change(int amount, int mode)
    {
        synchronized (this)
        {
            if (!loaded)
            {
                waiting.add(new int[]{amount, mode});
                return;
            }
            coins = apply(coins, amount, mode);
        }
        save();
        show();
    }

    private void loaded(int stored)
    {
        synchronized (this)
        {
            coins = Math.max(0, stored);
            loaded = true;
            for (int[] change : waiting)
                coins = apply(coins, change[0], change[1]);
            boolean changed = !waiting.isEmpty();
            waiting.clear();
            if (!changed)
            {
                show();
                return;
            }
        }
        save();
        show();
    }

    private static int apply(int balance, int amount, int mode)
    {
        long result = mode == -1 ? amount : mode == 1 ? (long) balance + amount : (long) balance - amount;
        return (int) Math.max(0, Math.min(Integer.MAX_VALUE, result));
    }

    private void save()
    {
        node().g(getCoins());
    }

    private void show()
    {
        final int balance = getCoins();
        Utils.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                principal.monedasText.setText(String.valueOf(balance));
            }
        });
    }

    // The node DataManager.userRef.d("Monedas") names, made from the database and the user id:
    // Principal makes this manager before it sets userRef (which may still be a former screen's)
    private static c.e.d.r.e node()
    {
        return AppData.database.d("Usuarios").d(AppData.userId).d(NODE);
    }
}
