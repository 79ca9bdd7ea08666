/*
 * Starts a purchase for one store product after logging an analytics event. Kind 0 serves one-time
 * coin products and logs "purchase_coins_event". Any other kind serves subscriptions and logs
 * "purchase_subscription_event". Both paths pass the product id to logEvent and to
 * StoreViewModel.purchase, with a SetSnackbarMessageAction as the third argument.
 */
package app.store;

import Fa.A_2;

import Ga.D_2;

import R.Z_2;

import android.app.Activity;
import android.content.Context;

import billing.StoreProduct;

import usecases.LogEventUseCase;

public final class PurchaseProductAction implements Sa.a_2 {
    public final int kind;
    public final StoreViewModel viewModel;
    public final StoreProduct product;
    public final Context context;
    public final Z_2 snackbarMessage;

    public PurchaseProductAction(StoreViewModel storeViewModel, StoreProduct product, Context context, Z_2 snackbarMessage, int i) {
        this.kind = i;
        this.viewModel = storeViewModel;
        this.product = product;
        this.context = context;
        this.snackbarMessage = snackbarMessage;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                StoreViewModel storeViewModel = viewModel;
                LogEventUseCase logEvent = storeViewModel.logEvent;
                StoreProduct product = this.product;
                logEvent.invoke("purchase_coins_event", D_2.y(new Fa.i_2("productId", product.productId)));
                Context context = this.context;
                // The purchase needs an Activity. With any other Context the event is still
                // logged, but no purchase is started and no message is set.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    // Passed as the third argument of purchase. When invoked, it writes a fixed
                    // string resource into the snackbar message state.
                    SetSnackbarMessageAction onError = new SetSnackbarMessageAction(context, this.snackbarMessage, 0);
                    storeViewModel.purchase(activity, product.productId, onError);
                }
                return A_2.a;
            default:
                StoreViewModel storeViewModel2 = viewModel;
                LogEventUseCase logEvent2 = storeViewModel2.logEvent;
                StoreProduct product2 = this.product;
                logEvent2.invoke("purchase_subscription_event", D_2.y(new Fa.i_2("productId", product2.productId)));
                Context context2 = this.context;
                Activity activity2 = context2 instanceof Activity ? (Activity) context2 : null;
                if (activity2 != null) {
                    SetSnackbarMessageAction onError2 = new SetSnackbarMessageAction(context2, this.snackbarMessage, 1);
                    storeViewModel2.purchase(activity2, product2.productId, onError2);
                }
                return A_2.a;
        }
    }
}
