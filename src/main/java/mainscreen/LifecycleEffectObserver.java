/*
 * Reacts to lifecycle events in one of two roles picked by kind. With kind 0 it drives the
 * app-open ad: ON_STOP decides whether an ad should be due on return and stores that in the paused
 * state, and ON_RESUME consumes the flag, navigates to the ad route, shows the ad and then clears
 * the billing-flow flag. Any other kind keeps a result callback registered under a key while the
 * owner is started: ON_START registers it and hands over any held result, ON_STOP unregisters it,
 * and ON_DESTROY passes the key to the registry's f. The fields are typed Object because their
 * meaning depends on the role.
 */
package mainscreen;

import R.Z_2;

import ads.AdsUseCase;

import android.os.Bundle;

import billing.BillingUseCase;

import com.pelnelia.manualesapp.ui.compose.activity.main.MainActivity;

import data.DataManager;

import java.util.LinkedHashMap;
import java.util.Map;

import n2.E_2;

import navigation.AdScreenRoute;

public final class LifecycleEffectObserver implements androidx.lifecycle.r_2 {
    public final Object isLaunchBillingFlow;
    public final Object isPausedForAdAppOpen;
    /**
     * 0 selects the ad role; every other value selects the result-callback role.
     */
    public final int kind;
    /**
     * In the result role this holds the String key, and the next two fields hold the callback and
     * the contract.
     */
    public final Object navController;
    /**
     * The MainActivity in the ad role; the registry whose maps and bundle are used in the result
     * role.
     */
    public final Object owner;

    public LifecycleEffectObserver(Object owner, Object navController, Object isLaunchBillingFlow, Object isPausedForAdAppOpen, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.navController = navController;
        this.isLaunchBillingFlow = isLaunchBillingFlow;
        this.isPausedForAdAppOpen = isPausedForAdAppOpen;
    }

    @Override
    public final void e(androidx.lifecycle.t_2 source, androidx.lifecycle.n_2 event) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                Ta.l_2.f(mainActivity, "this$0");
                E_2 navController = (E_2) this.navController;
                Ta.l_2.f(navController, "$navController");
                Z_2 launchBillingFlowState = (Z_2) this.isLaunchBillingFlow;
                Ta.l_2.f(launchBillingFlowState, "$isLaunchBillingFlow$delegate");
                Z_2 pausedForAdState = (Z_2) this.isPausedForAdAppOpen;
                Ta.l_2.f(pausedForAdState, "$isPausedForAdAppOpen$delegate");
                // Starts true and each failed check below clears it; example: no ad-block token,
                // no subscription, none of the three ad kinds showing and billing flag false keeps
                // it true.
                boolean showAdOnResume = true;
                switch (event) {
                    case ON_STOP:
                        // Show an app-open ad on return unless the user is ad-free or another ad or billing flow is running
                        BillingUseCase billingUseCase = mainActivity.getViewModel().billingUseCase;
                        billingUseCase.getClass();
                        zb.b_2 logger = zb.d_2.a;
                        logger.h("BillingUseCase");
                        logger.a("isAdBlockTokenExists");
                        if (!billingUseCase.repository.preferences.sharedPreferences.contains("adBlockToken")) {
                            BillingUseCase billingUseCase2 = mainActivity.getViewModel().billingUseCase;
                            billingUseCase2.getClass();
                            logger.h("BillingUseCase");
                            logger.a("isSubscriptionRegistered");
                            if (!billingUseCase2.repository.preferences.sharedPreferences.contains("subscriptionRegistered")) {
                                AdsUseCase adsUseCase = mainActivity.getViewModel().adsUseCase;
                                adsUseCase.getClass();
                                logger.h("AdsUseCase");
                                logger.a("isShowingAdInterstitial");
                                if (adsUseCase.interstitialAd.isShowing.get()) {
                                    showAdOnResume = false;
                                } else {
                                    AdsUseCase adsUseCase2 = mainActivity.getViewModel().adsUseCase;
                                    adsUseCase2.getClass();
                                    logger.h("AdsUseCase");
                                    logger.a("isShowingAdInterstitialRewarded");
                                    if (adsUseCase2.interstitialRewardedAd.isShowing.get()) {
                                        showAdOnResume = false;
                                    } else {
                                        AdsUseCase adsUseCase3 = mainActivity.getViewModel().adsUseCase;
                                        adsUseCase3.getClass();
                                        logger.h("AdsUseCase");
                                        logger.a("isShowingAdRewarded");
                                        // A true billing flag means the stop came while a billing
                                        // flow was launched, so returning from it does not trigger
                                        // an ad.
                                        if (adsUseCase3.rewardedAd.isShowing.get() || ((Boolean) launchBillingFlowState.getValue()).booleanValue()) {
                                            showAdOnResume = false;
                                        }
                                    }
                                }
                            } else {
                                showAdOnResume = false;
                            }
                        } else {
                            showAdOnResume = false;
                        }
                        // Written on every ON_STOP, so a stale true from an earlier stop is
                        // overwritten before the next resume reads it.
                        pausedForAdState.setValue(Boolean.valueOf(showAdOnResume));
                        break;
                    case ON_RESUME:
                        if (((Boolean) pausedForAdState.getValue()).booleanValue()) {
                            // Cleared before navigating so a further resume without a new stop
                            // does not show a second ad.
                            pausedForAdState.setValue(Boolean.FALSE);
                            E_2.m(navController, AdScreenRoute.INSTANCE);
                            DataManager viewModel = mainActivity.getViewModel();
                            Ga.w_2 params = Ga.w_2.a;
                            viewModel.logEvent.invoke("ad_app_open_event", params);
                            // RetryAction kind 0 receives the navigation controller for the ad
                            // code to call back.
                            mainActivity.getViewModel().adsUseCase.showAppOpenAd(mainActivity, new RetryAction(navController, 0));
                        }
                        // Runs on every resume, ad shown or not, so the next ON_STOP only sees a
                        // billing flow started after this resume.
                        launchBillingFlowState.setValue(Boolean.FALSE);
                        break;
                    // Other events such as ON_PAUSE leave both states untouched.
                    default:
                        break;
                }
                return;
            default:
                d.k_2 registry = (d.k_2) this.owner;
                Ta.l_2.f(registry, "this$0");
                String key = (String) this.navController;
                Ta.l_2.f(key, "$key");
                g.b_2 callback = (g.b_2) this.isLaunchBillingFlow;
                Ta.l_2.f(callback, "$callback");
                S3.f_2 contract = (S3.f_2) this.isPausedForAdAppOpen;
                Ta.l_2.f(contract, "$contract");
                androidx.lifecycle.n_2 startEvent = androidx.lifecycle.n_2.ON_START;
                Map map = registry.e;
                if (startEvent == event) {
                    // Register the callback and deliver any result that arrived while stopped
                    map.put(key, new g.d_2(callback, contract));
                    LinkedHashMap linkedHashMap = registry.f;
                    // A raw result kept in f is removed before delivery so it reaches the callback
                    // only once.
                    if (linkedHashMap.containsKey(key)) {
                        Object result = linkedHashMap.get(key);
                        linkedHashMap.remove(key);
                        callback.b(result);
                    }
                    Bundle bundle = registry.g_3;
                    // A result saved in the bundle is turned into the callback's type by
                    // contract.R from its a and b fields, and removed from the bundle first so it
                    // is not delivered again.
                    g.a_2 pendingResult = (g.a_2) Va.a_2.B(bundle, key);
                    if (pendingResult != null) {
                        bundle.remove(key);
                        callback.b(contract.R(pendingResult.a, pendingResult.b));
                        return;
                    }
                    return;
                }
                if (androidx.lifecycle.n_2.ON_STOP == event) {
                    // Only the registration is dropped; results kept in f or the bundle wait for
                    // the next ON_START.
                    map.remove(key);
                    return;
                } else {
                    // ON_DESTROY is the only event that reaches registry.f; ON_RESUME, ON_PAUSE
                    // and others return without change.
                    if (androidx.lifecycle.n_2.ON_DESTROY == event) {
                        registry.f(key);
                        return;
                    }
                    return;
                }
        }
    }
}
