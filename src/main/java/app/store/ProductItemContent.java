/*
 * Draws one cell of the one-time product grid, looking up its product by the index the grid passes
 * in. A product whose id is "ad_block" becomes an action item wired to a ClickCallback with the
 * view model and the free coins dialog state. Every other product becomes a product item whose
 * click runs PurchaseProductAction kind 0.
 */
package app.store;

import Fa.A_2;

import E.f_2;

import R.Z_2;
import R.q_2;

import android.content.Context;

import billing.StoreProduct;

import grid.ClickCallback;

import product.ProductItemKt;

import ui.GridItems;

import java.util.List;

import Ta.m_2;

public final class ProductItemContent extends m_2 implements Sa.g_2 {
    public final List products;
    public final StoreViewModel viewModel;
    public final Context context;
    public final Z_2 snackbarMessage;
    public final Z_2 showFreeCoinsDialog;

    public ProductItemContent(List list, StoreViewModel storeViewModel, Context context, Z_2 snackbarMessage, Z_2 showFreeCoinsDialog) {
        super(4);
        this.products = list;
        this.viewModel = storeViewModel;
        this.context = context;
        this.snackbarMessage = snackbarMessage;
        this.showFreeCoinsDialog = showFreeCoinsDialog;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        f_2 itemScope = (f_2) obj;
        int index = ((Number) obj2).intValue();
        q_2 composer = (q_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits are added to changed only for the item scope and index slots that are still unset.
        // This happens before the skip test below reads them with mask 147.
        if ((changed & 6) == 0) {
            changed |= composer.g(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        if ((changed & 147) == 146 && composer.y()) {
            composer.N();
        } else {
            // index comes from the grid, which ScaffoldContent sizes to this same list, so it
            // stays within bounds.
            StoreProduct product = (StoreProduct) this.products.get(index);
            composer.S(-840421677);
            boolean isAdBlock = Ta.l_2.a(product.productId, "ad_block");
            StoreViewModel storeViewModel = this.viewModel;
            if (!isAdBlock) {
                composer.S(-840382122);
                ProductItemKt.ProductItem(product, false, new PurchaseProductAction(storeViewModel, product, this.context, this.snackbarMessage, 0), composer, 0, 2);
            } else {
                composer.S(-839845078);
                GridItems.ActionItem(yb.b_2.I(2131755183, composer), new ClickCallback(4, storeViewModel, this.showFreeCoinsDialog), composer, 0);
            }
            // Two q(false) calls, one for each S call made on this path.
            composer.q(false);
            composer.q(false);
        }
        return A_2.a;
    }
}
