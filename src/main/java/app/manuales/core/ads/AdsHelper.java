package app.manuales.core.ads;

import android.app.Activity;
import android.util.Log;

import app.manuales.core.AppData;
import app.manuales.core.Utils;

import com.pelnelia.manualesmotos.Principal;

/**
 * Ads of the main screen: only rewarded ads (watched to open a manual without a coin). The
 * rewarded ad is loaded ahead; rewardedAd stays null while none is loaded.
 */
public class AdsHelper
{
    // The SDK's published test unit for rewarded ads
    public static final String REWARDED_AD_UNIT = "ca-app-pub-3940256099942544/5224354917";

    public final Principal principal;
    public final Activity activity;
    public c.e.b.c.a.g0.b_2 rewardedAd;
    public c.e.b.c.a.e_2 adRequest;
    public boolean loading = false;

    public AdsHelper(Principal principal)
    {
        this.principal = principal;
        this.activity = principal;
    }

    public void init()
    {
        adRequest = new c.e.b.c.a.e_2();
    }

    // Starts loading a rewarded ad unless one is loaded or loading
    public void loadRewardedAd()
    {
        if (rewardedAd != null || loading)
            return;
        loading = true;
        c.e.b.c.a.g0.b_2.c(activity, REWARDED_AD_UNIT, adRequest, new c.e.b.c.a.g0.c_2()
        {
            @Override
            public void b(c.e.b.c.a.g0.b_2 ad)
            {
                loading = false;
                rewardedAd = ad;
            }

            @Override
            public void a(c.e.b.c.a.a_2 error)
            {
                loading = false;
                rewardedAd = null;
                Log.i(Utils.LOG_TAG, "Rewarded ad not loaded: " + error);
            }
        });
    }

    // Other formats: the main screen shows none; a user who removed ads keeps only the
    // rewarded ones he asks for
    public void loadAds()
    {
        if (AppData.noAdsKey != null)
            return;
        loadRewardedAd();
    }

    // The shown ad is used up: forget it and load the next one
    public void onRewardedAdUsed()
    {
        rewardedAd = null;
        loadRewardedAd();
    }
}
