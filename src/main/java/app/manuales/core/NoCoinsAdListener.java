/*
 * Starts a rewarded ad tagged ACTION_NO_COINS, so that when no reward is earned RewardCallback
 * shows the no-ad toast instead of offering a coin.
 */
package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * "Watch an ad" choice of a user without coins.
 */
public class NoCoinsAdListener implements MessageDialog.PositiveListener
{
    public final Principal principal;

    public NoCoinsAdListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
        Principal.showRewardedAd(principal, RewardCallback.ACTION_NO_COINS);
    }
}
