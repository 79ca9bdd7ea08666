package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * "Watch an ad" choice of a user who has coins (and could use one instead).
 */
public class CoinsAdListener implements MessageDialog.PositiveListener
{
    public final Principal principal;

    public CoinsAdListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
        Principal.showRewardedAd(principal, RewardCallback.ACTION_WITH_COINS);
    }
}
