/*
 * Draws one of two full-line store grid cells, chosen by kind. Kind 0 shows the ad-block product
 * or, once hasAdBlock reports true, a text line instead. Any other kind shows the subscription
 * status with an info handler. The items, context and state fields change meaning with kind. For
 * kind 0 they hold the product list, a Context and the snackbar message state. For kind 1 they
 * hold a SimpleDateFormat, the subscription data state and the subscription info dialog state.
 */
package app.store;

import B.A_2;

import R.T0_2;
import R.Z_2;
import R.q_2;

import actions.BuyAdBlockAction;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import billing.StoreProduct;
import billing.SubscriptionData;

import product.ProductItemKt;

import subscription.SubscriptionStatusKt;

import text.AppTextKt;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

public final class ItemContent implements Sa.f_2 {
    public final int kind;
    public final StoreViewModel viewModel;
    public final Object items;
    public final Object context;
    public final Z_2 state;

    public ItemContent(StoreViewModel storeViewModel, Object obj, Object obj2, Z_2 state, int i) {
        this.kind = i;
        this.viewModel = storeViewModel;
        this.items = obj;
        this.context = obj2;
        this.state = state;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        A_2 scope = (A_2) obj;
        switch (i) {
            case 0:
                q_2 composer = (q_2) obj2;
                int changed = ((Number) obj3).intValue();
                Ta.l_2.f(scope, "$this$itemFullLine");
                // The body runs unless changed masked with 81 equals 16 and composer.y() returns
                // true; in that case only composer.N() is called.
                if ((changed & 81) != 16 || !composer.y()) {
                    StoreViewModel storeViewModel = this.viewModel;
                    if (!(Boolean) storeViewModel.hasAdBlock.invoke()) {
                        composer.S(-839326293);
                        // Linear search for the first product whose productId is exactly
                        // "ad_block". When the list runs out, found ends as null, so an empty
                        // list, or one without that id, draws nothing in this cell.
                        Iterator it = ((Iterable) (List) this.items).iterator();
                        Object found;
                        do {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                        } while (!Ta.l_2.a(((StoreProduct) found).productId, "ad_block"));
                        StoreProduct adBlockProduct = (StoreProduct) found;
                        if (adBlockProduct != null) {
                            // The ad-block item is drawn with the flag true, and its
                            // BuyAdBlockAction gets the view model, the Context cast from the
                            // context field, the found product and the snackbar message state.
                            ProductItemKt.ProductItem(adBlockProduct, true, new BuyAdBlockAction(storeViewModel, (Context) this.context, adBlockProduct, this.state), composer, 48, 0);
                        }
                    } else {
                        composer.S(-838656290);
                        FillElement fill = androidx.compose.foundation.layout.c_2.a;
                        AppTextKt.AppText(yb.b_2.I(2131755522, composer), fill, 0, 0L, 0, true, composer, 196656, 28);
                    }
                    composer.q(false);
                } else {
                    composer.N();
                }
                return Fa.A_2.a;
            default:
                q_2 composer2 = (q_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                Ta.l_2.f(scope, "$this$itemFullLine");
                if ((changed2 & 81) != 16 || !composer2.y()) {
                    boolean subscribed = (Boolean) this.viewModel.isSubscribed.invoke();
                    SubscriptionData subscriptionData = (SubscriptionData) ((T0_2) this.context).getValue();
                    composer2.S(804251922);
                    // Remembered click handler that opens the subscription info dialog
                    Object remembered = composer2.I();
                    // A new SetDialogVisibleAction of kind 1 is built and stored with c0 only when
                    // I() returns R.m_2.a; otherwise the stored instance is reused. That action
                    // sets the subscription info dialog state to true.
                    if (remembered == R.m_2.a) {
                        remembered = new SetDialogVisibleAction(this.state, 1);
                        composer2.c0(remembered);
                    }
                    Sa.a_2 onInfoClick = (Sa.a_2) remembered;
                    composer2.q(false);
                    // The status gets the subscription flag read from the view model on this pass,
                    // the current subscription data and the date format held in items.
                    SubscriptionStatusKt.SubscriptionStatus(subscribed, subscriptionData, (SimpleDateFormat) this.items, onInfoClick, composer2, 3584);
                } else {
                    composer2.N();
                }
                return Fa.A_2.a;
        }
    }
}
