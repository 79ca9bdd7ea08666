/*
 * Handles a request to watch a rewarded ad for a reward. It logs an event and then, only with an
 * Activity context, sets showLoadDialog to true and works out how many ads are still allowed. It
 * then either starts a task that loads and shows an ad, or closes the dialog and posts a snackbar
 * message. The allowance comes from maxRewardedAds, rewardedAdUsage and currentTime on the view
 * model. The ad outcome flows into PurchaseResultHandler, which starts granting the reward when it
 * receives true.
 */
package app.store;

import Fa.A_2;

import Ga.w_2;

import R.Z_2;

import actions.DialogErrorCallback;
import actions.DialogResultCallback;

import admanager.LoadAndShowRewardedTask;
import admanager.RewardedAdManager;

import ads.AdsUseCase;

import android.app.Activity;
import android.content.Context;

import common.StateCallback;

import db.H_2;
import db.P_2;

import rewards.RewardedAdUsage;

import usecases.StoreUseCases;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class ShowRewardedAdAction implements Sa.a_2 {
    public final StoreViewModel viewModel;
    public final Context context;
    public final int reward;
    public final Z_2 showLoadDialog;
    public final Z_2 snackbarMessage;

    public ShowRewardedAdAction(StoreViewModel storeViewModel, Context context, int reward, Z_2 showLoadDialog, Z_2 snackbarMessage) {
        this.viewModel = storeViewModel;
        this.context = context;
        this.reward = reward;
        this.showLoadDialog = showLoadDialog;
        this.snackbarMessage = snackbarMessage;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Ta.l_2.f(context, "$context");
        Z_2 showLoadDialog = this.showLoadDialog;
        Ta.l_2.f(showLoadDialog, "$showLoadDialog$delegate");
        Z_2 snackbarMessage = this.snackbarMessage;
        Ta.l_2.f(snackbarMessage, "$snackbarMessage$delegate");
        StoreViewModel storeViewModel = this.viewModel;
        storeViewModel.logEvent.invoke("ad_interstitial_rewarded_event", w_2.a);
        Activity activity;
        // Without an Activity, only the event is logged; the dialog, the limit check and the ad
        // are skipped.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            showLoadDialog.setValue(Boolean.TRUE);
            StateCallback onLoaded = new StateCallback(showLoadDialog, 28);
            DialogResultCallback onComplete = new DialogResultCallback(context, showLoadDialog, snackbarMessage, 1);
            DialogErrorCallback onError = new DialogErrorCallback(context, showLoadDialog, snackbarMessage, 2);
            RewardedAdUsage usage = storeViewModel.rewardedAdUsage;
            StoreUseCases useCases = storeViewModel.useCases;
            // remaining starts at maxRewardedAds, and a null usage record leaves it unchanged.
            int remaining = storeViewModel.maxRewardedAds;
            if (usage != null) {
                if (usage.count >= remaining) {
                    // Limit reached: it is reset only on a later calendar day than the last shown ad
                    Integer[] lastDay = new Integer[3];
                    Integer[] today = new Integer[3];
                    TimeZone zone = TimeZone.getDefault();
                    Calendar now = Calendar.getInstance(zone);
                    now.setTimeInMillis(storeViewModel.currentTime);
                    Calendar lastShown = Calendar.getInstance(zone);
                    lastShown.setTimeInMillis(usage.lastShownAt);
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, read for
                    // currentTime and for lastShownAt in the default time zone.
                    today[0] = now.get(1);
                    today[1] = now.get(2);
                    today[2] = now.get(5);
                    List todayList = Ga.n_2.K(today);
                    lastDay[0] = lastShown.get(1);
                    lastDay[1] = lastShown.get(2);
                    lastDay[2] = lastShown.get(5);
                    List lastDayList = Ga.n_2.K(lastDay);
                    // Each element from Ga.m_2.y0 compares its a field with its b field. The first
                    // element where a is greater calls resetRewardedAds with TRUE and leaves
                    // remaining at the maximum, so the ad is shown. If no element has a greater
                    // value, remaining becomes 0. Example: max 3, count 3, and the same year,
                    // month and day on both sides gives remaining 0.
                    Iterator it = Ga.m_2.y0((Iterable) todayList, (Iterable) lastDayList).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Fa.i_2 pair = (Fa.i_2) it.next();
                            if (((Number) pair.a).intValue() > ((Number) pair.b).intValue()) {
                                useCases.resetRewardedAds.invoke(Boolean.TRUE);
                                break;
                            }
                        } else {
                            remaining = 0;
                            break;
                        }
                    }
                } else {
                    // Below the limit, the allowance is what is left; for example, max 3 and count
                    // 1 leaves 2, so the ad is loaded.
                    remaining -= usage.count;
                }
            }
            if (remaining > 0) {
                AdsUseCase adsUseCase = useCases.adsUseCase;
                PurchaseResultHandler resultHandler = new PurchaseResultHandler(storeViewModel, onComplete, this.reward, onError);
                zb.b_2 timber = zb.d_2.a;
                timber.h("AdsUseCase");
                timber.a("loadAndShowAdRewarded");
                RewardedAdManager rewardedAdManager = adsUseCase.rewardedAdManager;
                kb.e_2 defaultDispatcher = P_2.a;
                eb.d_2 mainDispatcher = ib.n_2.a;
                LoadAndShowRewardedTask task = new LoadAndShowRewardedTask(activity, onLoaded, rewardedAdManager, resultHandler, onError, null);
                // The task gets the Activity, the load callback, the manager, the result handler
                // and the error callback. It is started on the manager's own scope with
                // mainDispatcher.
                H_2.w(rewardedAdManager.scope, mainDispatcher, null, task, 2);
            } else {
                // No allowance left: the load dialog set above is closed again, and a fixed string
                // resource becomes the snackbar message.
                showLoadDialog.setValue(Boolean.FALSE);
                snackbarMessage.setValue(context.getString(2131755535));
            }
        }
        return A_2.a;
    }
}
