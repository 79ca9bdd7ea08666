package app.manuales.core.ads;

import app.manuales.core.RewardCallback;
import app.manuales.core.Utils;

/**
 * The rewarded ad's reward was earned: the next opening of a manual is free
 * (Utils.hasRewardedAd).
 */
public class RewardEarnedListener implements c.e.b.c.a.s
{
    public final AdsHelper adsHelper;
    public final RewardCallback rewardCallback;

    public RewardEarnedListener(AdsHelper adsHelper, RewardCallback rewardCallback)
    {
        this.adsHelper = adsHelper;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void a(c.e.b.c.a.g0.a_2 reward)
    {
        Utils.setRewardedAd(true);
        Utils.logEvent("Anuncio recompensado visto");
    }
}
