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

    public RewardCallback(Principal principal, int action)
    {
        this.principal = principal;
        this.action = action;
    }

    public void proceed()
    {
        if (principal.isFinishing() || principal.isDestroyed())
            return;
        if (Utils.hasRewardedAd())
        {
            principal.openOrDownloadManual();
            return;
        }
        if (action == ACTION_WITH_COINS && principal.coinsManager.getCoins() > 0)
            new MessageDialog(principal, true, R.raw.lottie_error,
                    AppData.texts.get(230),
                    Utils.text(ScreenTexts.NO_AD_USE_COIN),
                    Utils.text(ScreenTexts.USE_COIN), R.drawable.ic_check,
                    new MessageDialog.PositiveListener()
                    {
                        @Override
                        public void onClick()
                        {
                            principal.openOrDownloadManual();
                        }
                    },
                    Utils.text(ScreenTexts.CANCEL), R.drawable.ic_close,
                    new MessageDialog.NegativeListener()
                    {
                        @Override
                        public void onClick()
                        {
                        }
                    });
        else
            Utils.showToast(Utils.text(ScreenTexts.NO_AD));
    }
}
