package app.manuales.core;

import android.os.SystemClock;

import com.pelnelia.manualesmotos.Principal;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Checks the user's subscriptions again (posted when a verification failed). Retries of one
 * screen that come together run the check once.
 */
public class SubscriptionRetryTask implements Runnable
{
    private static final long MIN_INTERVAL_MS = 4000;
    private static final Map<Principal, Long> lastRun = new WeakHashMap<>();

    public final Principal principal;

    public SubscriptionRetryTask(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void run()
    {
        if (principal.isFinishing() || principal.isDestroyed())
            return;
        long now = SystemClock.uptimeMillis();
        synchronized (lastRun)
        {
            Long last = lastRun.get(principal);
            if (last != null && now - last < MIN_INTERVAL_MS)
                return;
            lastRun.put(principal, now);
        }
        BillingSetupListener.checkSubscriptions(principal);
    }
}
