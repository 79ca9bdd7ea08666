/*
 * Runs one of four UI actions chosen by kind when invoked as a no-argument callback: unlocking a
 * manual with credits, starting a store purchase, showing an interstitial ad when neither of two
 * view-model checks reports true, or handing two dialog values to an apply callback before
 * dismissing. The three Object fields and the state hold different things per kind and are cast
 * inside each branch. A caller that pairs the wrong objects with a kind therefore gets a
 * ClassCastException only when invoke runs. The two typed constructors fix kind to 1 and 2 and put
 * their arguments in the slots those branches read.
 */
package app.manual.ui;

import R.d0_2;
import R.e0_2;

import adloader.InterstitialAdLoader;
import adloader.ShowInterstitialTask;

import ads.AdsUseCase;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.velvavio.VelvaVioViewModel;
import app.store.SetDialogVisibleAction;
import app.store.StoreViewModel;

import billing.Product;

import items.ManualItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import models.ManualModel;

import translation.TranslateDialogAction;

public final class ActionRunner implements Function0 {
    /**
     * Kinds 0, 1 and 2 each have their own case, and every other value takes the apply-and-dismiss
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object source;
    public final MutableState state;

    /**
     * Argument order is target, payload, source, state, kind, which is not the order the two typed
     * constructors below use.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, MutableState mutableState, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.source = obj3;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Ga.w_2 noParams = Ga.w_2.a;
        Activity activity = null;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        Object obj = this.source;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                ManualItem manualItem = (ManualItem) obj2;
                Context context = (Context) obj;
                SnackbarMessageAction snackbarMessageAction = new SnackbarMessageAction(context, mutableState, 0);
                SnackbarMessageAction snackbarMessageAction2 = new SnackbarMessageAction(context, mutableState, 1);
                ManualsViewModel manualsViewModel = (ManualsViewModel) obj3;
                ManualModel manualModel = manualItem.model;
                // A discount lowers the required credits by a quarter.
                int i = ((Boolean) manualsViewModel.hasDiscount.invoke()).booleanValue() ? (int) (manualModel.requiredCredits * 0.75d) : manualModel.requiredCredits;
                // With a discount, 10 required credits become (int) 7.5 = 7. The unlock task is
                // handed to db.H_2.w with the view model's scope only when credits are strictly
                // above that price, so holding exactly 7 runs the kind 1 message action instead.
                if (manualsViewModel.credits.get() > i) {
                    db.H_2.w(ViewModelKt.getViewModelScope(manualsViewModel), null, null, new UnlockManualTask(manualsViewModel, i, manualModel, snackbarMessageAction, snackbarMessageAction2, null), 3);
                } else {
                    snackbarMessageAction2.invoke();
                }
                return unit;
            case 1:
                Context context2 = (Context) obj;
                Product product = (Product) obj2;
                StoreViewModel storeViewModel = (StoreViewModel) obj3;
                storeViewModel.logEvent.invoke("purchase_ad_block_event", noParams);
                // The purchase needs an Activity, so with any other Context only the log event
                // above happens.
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    SnackbarMessageAction snackbarMessageAction3 = new SnackbarMessageAction(context2, mutableState, 2);
                    storeViewModel.purchase(activity, product.details, snackbarMessageAction3);
                }
                return unit;
            case 2:
                Context context3 = (Context) obj;
                MutableState mutableState2 = (MutableState) obj2;
                VelvaVioViewModel velvaVioViewModel = (VelvaVioViewModel) obj3;
                // While either check reports true, the ad path is skipped and only the payload
                // state is set to true.
                if (((Boolean) velvaVioViewModel.loadingState.invoke()).booleanValue() || ((Boolean) velvaVioViewModel.statusState.invoke()).booleanValue()) {
                    mutableState2.setValue(Boolean.TRUE);
                } else {
                    velvaVioViewModel.imageCache.invoke("ad_interstitial_event", noParams);
                    // This state is set to true before the ad is requested, and it is the same
                    // state handed to all three callbacks built below.
                    mutableState.setValue(Boolean.TRUE);
                    if (context3 instanceof Activity) {
                        activity = (Activity) context3;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        SetDialogVisibleAction setDialogVisibleAction = new SetDialogVisibleAction(mutableState, 5);
                        TranslateDialogAction onShown = new TranslateDialogAction(mutableState, mutableState2, 4);
                        TranslateDialogAction onFailed = new TranslateDialogAction(mutableState, mutableState2, 5);
                        AdsUseCase adsUseCase = velvaVioViewModel.dataManager.adsUseCase;
                        zb.b_2 tree = zb.d_2.a;
                        tree.h("AdsUseCase");
                        tree.a("loadAndShowAdInterstitial");
                        InterstitialAdLoader adLoader = adsUseCase.adLoader;
                        kb.e_2 defaultDispatcher = db.P_2.a;
                        eb.d_2 mainDispatcher = ib.n_2.a;
                        ShowInterstitialTask showInterstitialTask = new ShowInterstitialTask(activity, setDialogVisibleAction, adLoader, onShown, onFailed, null);
                        // The show task is handed to db.H_2.w with the ad loader's scope and
                        // ib.n_2.a, whereas the unlock branch uses the view model's scope.
                        db.H_2.w(adLoader.scope, mainDispatcher, null, showInterstitialTask, 2);
                    }
                }
                return unit;
            default:
                Function2 onApply = (Function2) obj3;
                Function0 onDismiss = (Function0) obj2;
                e0_2 qualityValue = (e0_2) obj;
                // Here the state field holds a d0_2 value. Its d() result is cast to int, while
                // qualityValue.d() is boxed as returned.
                d0_2 translateTextValue = (d0_2) mutableState;
                onApply.invoke(Integer.valueOf(qualityValue.d()), Integer.valueOf((int) translateTextValue.d()));
                // The apply callback receives both numbers before the dismiss callback runs.
                onDismiss.invoke();
                return unit;
        }
    }

    /**
     * Fixes kind 1 with the store view model, the Context (which must be an Activity for a
     * purchase) and the product whose details are bought.
     */
    public ActionRunner(StoreViewModel storeViewModel, Context context, Product product, MutableState mutableState) {
        this.kind = 1;
        this.target = storeViewModel;
        this.source = context;
        this.payload = product;
        this.state = mutableState;
    }

    /**
     * Fixes kind 2. The first state is set just before the ad request, and the second is set
     * instead when either check is true.
     */
    public ActionRunner(VelvaVioViewModel velvaVioViewModel, Context context, MutableState mutableState, MutableState mutableState2) {
        this.kind = 2;
        this.target = velvaVioViewModel;
        this.source = context;
        this.state = mutableState;
        this.payload = mutableState2;
    }
}
