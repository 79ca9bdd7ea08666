/*
 * Draws one cell of the subscription product grid. It takes the product at the given index and
 * shows it as a product item whose click runs PurchaseProductAction kind 1, which logs the
 * subscription event and starts the purchase.
 */
package app.store;

import Fa.A_2;

import R.Z_2;
import R.q_2;

import android.content.Context;

import billing.StoreProduct;

import product.ProductItemKt;

import java.util.List;

import Ta.m_2;

public final class SubscriptionItemContent extends m_2 implements Sa.g_2 {
    public final List products;
    public final StoreViewModel viewModel;
    public final Context context;
    public final Z_2 snackbarMessage;

    public SubscriptionItemContent(List list, StoreViewModel storeViewModel, Context context, Z_2 snackbarMessage) {
        super(4);
        this.products = list;
        this.viewModel = storeViewModel;
        this.context = context;
        this.snackbarMessage = snackbarMessage;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        E.f_2 itemScope = (E.f_2) obj;
        int index = ((Number) obj2).intValue();
        q_2 composer = (q_2) obj3;
        int changed = ((Number) obj4).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.g(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        // Same skip test as the coin grid cell, applied after the scope and index bits are filled
        // in.
        if ((changed & 147) == 146 && composer.y()) {
            composer.N();
        } else {
            StoreProduct product = (StoreProduct) this.products.get(index);
            composer.S(-837591377);
            // The product item's second argument is true only for the id "4_suscripcion_1_year",
            // so only that plan is drawn with the flag set; the ad-block cell in ItemContent
            // passes true in the same position.
            boolean isYearly = Ta.l_2.a(product.productId, "4_suscripcion_1_year");
            Z_2 snackbarMessage = this.snackbarMessage;
            StoreViewModel storeViewModel = this.viewModel;
            Context context = this.context;
            ProductItemKt.ProductItem(product, isYearly, new PurchaseProductAction(storeViewModel, product, context, snackbarMessage, 1), composer, 0, 0);
            composer.q(false);
        }
        return A_2.a;
    }
}
