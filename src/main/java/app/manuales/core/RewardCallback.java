package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;
import com.pelnelia.manualesmotos.R;

/**
 * What follows a rewarded ad (shown, failed to show, or none loaded). With the reward earned
 * (Utils.hasRewardedAd) the manual opens without a coin. Without it, a user who asked for the ad
 * while having coins (ACTION_WITH_COINS) is offered to use a coin instead; a user without coins
 * (ACTION_NO_COINS) is told that no ad is available.
 */
public class RewardCallback
{
    public static final int ACTION_NO_COINS = 0;
    public static final int ACTION_WITH_COINS = 1;

    public final Principal principal;
    public final int action;
    private boolean done = false;

    public RewardCallback(Principal principal, int action)
    {
        this.principal = principal;
        this.action = action;
    }

    public void proceed()
    {
        // An ad may report both a failure and its dismissal: act once
        if (done)
            return;
        done = true;
        if (principal.isFinishing() || principal.isDestroyed())
            return;
        if (Utils.hasRewardedAd())
        {
            principal.openOrDownloadManual();
            return;
        }
        if (action == ACTION_WITH_COINS && principal.coinsManager != null
                && principal.coinsManager.getCoins() > 0)
            new MessageDialog(principal, true, R.raw.lottie_error,
                    AppData.texts.get(230),
                    ScreenTexts.get(ScreenTexts.NO_AD_USE_COIN),
                    ScreenTexts.get(ScreenTexts.USE_COIN), R.drawable.ic_check,
                    new MessageDialog.PositiveListener()
                    {
                        @Override
                        public void onClick()
                        {
                            principal.openOrDownloadManual();
                        }
                    },
                    ScreenTexts.get(ScreenTexts.CANCEL), R.drawable.ic_close,
                    new MessageDialog.NegativeListener()
                    {
                        @Override
                        public void onClick()
                        {
                        }
                    });
        else
            Utils.showToast(ScreenTexts.get(ScreenTexts.NO_AD));
    }
}
