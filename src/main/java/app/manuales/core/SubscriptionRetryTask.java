package app.manuales.core;

import com.pelnelia.manualesmotos.Principal;

/**
 * Checks the user's subscriptions again (posted when a verification failed).
 */
public class SubscriptionRetryTask implements Runnable
{
    public final Principal principal;

    public SubscriptionRetryTask(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void run()
    {
        BillingSetupListener.checkSubscriptions(principal);
    }
}
