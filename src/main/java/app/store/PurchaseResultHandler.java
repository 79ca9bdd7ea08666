/*
 * Receives the boolean outcome of a rewarded ad. When it is true, it launches a GrantRewardTask on
 * a scope taken from the view model, with the reward amount and both callbacks. When it is false,
 * it calls onComplete with FALSE at once and grants nothing.
 */
package app.store;

import Fa.A_2;

import actions.DialogErrorCallback;
import actions.DialogResultCallback;

import androidx.lifecycle.U_2;

import db.H_2;

public final class PurchaseResultHandler implements Sa.c_2 {
    public final StoreViewModel viewModel;
    public final Sa.c_2 onComplete;
    public final int reward;
    public final Sa.a_2 onError;

    public PurchaseResultHandler(StoreViewModel storeViewModel, DialogResultCallback onComplete, int reward, DialogErrorCallback onError) {
        this.viewModel = storeViewModel;
        this.onComplete = onComplete;
        this.reward = reward;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean rewarded = (Boolean) obj;
        StoreViewModel storeViewModel = this.viewModel;
        Ta.l_2.f(storeViewModel, "this$0");
        Sa.c_2 onComplete = this.onComplete;
        Ta.l_2.f(onComplete, "$onComplete");
        Sa.a_2 onError = this.onError;
        Ta.l_2.f(onError, "$onError");
        if (rewarded) {
            i2.a_2 scope = U_2.l(storeViewModel);
            // Completion is then left to GrantRewardTask, which receives onComplete and onError;
            // neither is called here.
            H_2.w(scope, null, null, new GrantRewardTask(storeViewModel, this.reward, (DialogResultCallback) onComplete, (DialogErrorCallback) onError, null), 3);
        } else {
            onComplete.invoke(Boolean.FALSE);
        }
        return A_2.a;
    }
}
