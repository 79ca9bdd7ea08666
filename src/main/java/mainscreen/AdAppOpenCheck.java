/*
 * Decides, when its coroutine runs, whether to show an app-open ad now or only set the shared
 * paused flag so an ad is due later. It acts only while the billing-flow flag is true and the
 * count state is not -1. A count of 0 leads to the preference checks and possibly the ad; any
 * other count just sets the paused flag. The activity and the three states come from the caller,
 * so every write here is seen by whoever else holds those states.
 */
package mainscreen;

import R.Z_2;
import R.e0_2;

import billing.BillingUseCase;

import com.pelnelia.manualesapp.ui.compose.activity.main.MainActivity;

import db.E_2;

public final class AdAppOpenCheck extends La.i_2 implements Sa.e_2 {
    public final MainActivity activity;
    public final e0_2 coins$delegate;
    public final Z_2 isLaunchBillingFlow$delegate;
    public final Z_2 isPausedForAdAppOpen$delegate;

    public AdAppOpenCheck(MainActivity mainActivity, Z_2 mutableState, e0_2 mutableIntState, Z_2 mutableState2, Ja.e_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.isLaunchBillingFlow$delegate = mutableState;
        this.coins$delegate = mutableIntState;
        this.isPausedForAdAppOpen$delegate = mutableState2;
    }

    @Override
    public final Ja.e_2 create(Object obj, Ja.e_2 continuation) {
        // Each new run gets a fresh instance wired to the same activity and states, so flags
        // written by one run are read by the next.
        return new AdAppOpenCheck(this.activity, this.isLaunchBillingFlow$delegate, this.coins$delegate, this.isPausedForAdAppOpen$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((AdAppOpenCheck) create((E_2) obj, (Ja.e_2) continuation)).invokeSuspend(Fa.A_2.a);
        return Fa.A_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ka.a_2 coroutineSingletons = Ka.a_2.COROUTINE_SUSPENDED;
        S3.f_2.c0(obj);
        // Example: billing flag true and count 0 reach the checks below; count -1, or billing flag
        // false, leaves every state untouched.
        if (((Boolean) this.isLaunchBillingFlow$delegate.getValue()).booleanValue() && this.coins$delegate.d() != -1) {
            if (this.coins$delegate.d() == 0) {
                MainActivity mainActivity = this.activity;
                // Users with an ad-block token or a subscription skip the app-open ad
                BillingUseCase billingUseCase = mainActivity.getViewModel().billingUseCase;
                // getClass() throws NullPointerException if the view model holds no use case,
                // before any preference is read.
                billingUseCase.getClass();
                zb.b_2 logger = zb.d_2.a;
                logger.h("BillingUseCase");
                logger.a("isAdBlockTokenExists");
                if (billingUseCase.repository.preferences.sharedPreferences.contains("adBlockToken")) {
                    this.isPausedForAdAppOpen$delegate.setValue(Boolean.TRUE);
                    return Fa.A_2.a;
                }
                BillingUseCase billingUseCase2 = mainActivity.getViewModel().billingUseCase;
                billingUseCase2.getClass();
                logger.h("BillingUseCase");
                logger.a("isSubscriptionRegistered");
                if (billingUseCase2.repository.preferences.sharedPreferences.contains("subscriptionRegistered")) {
                    this.isPausedForAdAppOpen$delegate.setValue(Boolean.TRUE);
                    return Fa.A_2.a;
                }
                mainActivity.getViewModel().logEvent.invoke("ad_app_open_event", Ga.w_2.a);
                // DialogFlagSetter kind 0 sets the paused flag to true when the ad code invokes
                // it.
                mainActivity.getViewModel().adsUseCase.showAppOpenAd(mainActivity, new DialogFlagSetter(this.isPausedForAdAppOpen$delegate, 0));
            } else {
                // A count other than 0 and -1, e.g. 3, shows no ad here and sets the flag straight
                // away.
                this.isPausedForAdAppOpen$delegate.setValue(Boolean.TRUE);
            }
        }
        return Fa.A_2.a;
    }
}
