package app.manuales.core.ads;

import app.manuales.core.RewardCallback;

/**
 * The rewarded ad's screen: once it is dismissed, or could not be shown, the flow goes on
 * (RewardCallback.proceed) and the next ad is loaded.
 */
public class RewardContentCallback extends c.e.b.c.a.l
{
    public final AdsHelper adsHelper;
    public final RewardCallback rewardCallback;

    public RewardContentCallback(AdsHelper adsHelper, RewardCallback rewardCallback)
    {
        this.adsHelper = adsHelper;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void a()
    {
        adsHelper.onRewardedAdUsed();
        rewardCallback.proceed();
    }

    @Override
    public void b(c.e.b.c.a.a_2 error)
    {
        adsHelper.onRewardedAdUsed();
        rewardCallback.proceed();
    }
}
