/*
 * Fills the store screen's lazy grid inside DefaultScaffold from state held by the caller. Until
 * loaded is true, only the shared loading placeholder is added. Once loaded, a non-null one-time
 * product list adds a coins header, one cell per product, an ad-block header and the ad-block
 * cell. A non-null subscription list adds the status cell, then either one cell per subscription
 * product or, when the user is subscribed, a single ContextContent cell. A null list skips its
 * whole section, so both sections may be absent.
 */
package app.store;

import E.y_2;

import Fa.A_2;

import R.T0_2;
import R.Z_2;

import android.content.Context;

import common.KeySelector;

import components.ContextContent;

import grid.IndexedKeyLambda;

import sections.SectionHeader;

import span.SpanLambda;

import ui.GridItems;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ScaffoldContent implements Sa.c_2 {
    public final boolean loaded;
    public final T0_2 oneTimeProducts;
    public final Z_2 showInfoCoinsDialog;
    public final StoreViewModel viewModel;
    public final Context context;
    public final Z_2 snackbarMessage;
    public final Z_2 showFreeCoinsDialog;
    public final Z_2 showAdBlockInfoDialog;
    public final T0_2 subscriptionProducts;
    public final SimpleDateFormat format;
    public final T0_2 subscriptionData;
    public final Z_2 showSubscriptionInfoDialog;

    public ScaffoldContent(boolean loaded, Z_2 oneTimeProducts, Z_2 showInfoCoinsDialog, StoreViewModel storeViewModel, Context context, Z_2 snackbarMessage, Z_2 showFreeCoinsDialog, Z_2 showAdBlockInfoDialog, Z_2 subscriptionProducts, SimpleDateFormat simpleDateFormat, Z_2 subscriptionData, Z_2 showSubscriptionInfoDialog) {
        this.loaded = loaded;
        this.oneTimeProducts = oneTimeProducts;
        this.showInfoCoinsDialog = showInfoCoinsDialog;
        this.viewModel = storeViewModel;
        this.context = context;
        this.snackbarMessage = snackbarMessage;
        this.showFreeCoinsDialog = showFreeCoinsDialog;
        this.showAdBlockInfoDialog = showAdBlockInfoDialog;
        this.subscriptionProducts = subscriptionProducts;
        this.format = simpleDateFormat;
        this.subscriptionData = subscriptionData;
        this.showSubscriptionInfoDialog = showSubscriptionInfoDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        E.d_2 scope = (E.d_2) obj;
        T0_2 products = this.oneTimeProducts;
        Ta.l_2.f(products, "$oneTimeProducts$delegate");
        Z_2 showInfoCoinsDialog = this.showInfoCoinsDialog;
        Ta.l_2.f(showInfoCoinsDialog, "$showInfoCoinsDialog$delegate");
        Context context = this.context;
        Ta.l_2.f(context, "$context");
        Z_2 snackbarMessage = this.snackbarMessage;
        Ta.l_2.f(snackbarMessage, "$snackbarMessage$delegate");
        Z_2 showFreeCoinsDialog = this.showFreeCoinsDialog;
        Ta.l_2.f(showFreeCoinsDialog, "$showFreeCoinsDialog$delegate");
        Z_2 showAdBlockInfoDialog = this.showAdBlockInfoDialog;
        Ta.l_2.f(showAdBlockInfoDialog, "$showAdBlockInfoDialog$delegate");
        T0_2 subscriptionProducts = this.subscriptionProducts;
        Ta.l_2.f(subscriptionProducts, "$subscriptionProducts$delegate");
        SimpleDateFormat simpleDateFormat = this.format;
        Ta.l_2.f(simpleDateFormat, "$format");
        T0_2 subscriptionData = this.subscriptionData;
        Ta.l_2.f(subscriptionData, "$subscriptionData$delegate");
        Z_2 showSubscriptionInfoDialog = this.showSubscriptionInfoDialog;
        Ta.l_2.f(showSubscriptionInfoDialog, "$showSubscriptionInfoDialog$delegate");
        Ta.l_2.f(scope, "$this$DefaultScaffold");
        if (this.loaded) {
            List list = (List) products.getValue();
            StoreViewModel storeViewModel = this.viewModel;
            if (list != null) {
                SectionHeader coinsHeader = new SectionHeader(showInfoCoinsDialog, 1);
                GridItems.itemFullLine(scope, new Z.a_2(-665779115, coinsHeader, true));
                KeySelector keySelector = new KeySelector(11);
                int size = list.size();
                IndexedKeyLambda key = new IndexedKeyLambda(8, keySelector, list);
                SpanLambda span = new SpanLambda(19, list);
                ProductItemContent productItemContent = new ProductItemContent(list, storeViewModel, context, snackbarMessage, showFreeCoinsDialog);
                // Adds list.size() cells. The key and span lambdas and ProductItemContent all read
                // by index from this same list, so they must share it.
                scope.X(size, key, span, null, new Z.a_2(-886456479, productItemContent, true));
                SectionHeader adBlockHeader = new SectionHeader(showAdBlockInfoDialog, 2);
                GridItems.itemFullLine(scope, new Z.a_2(319702334, adBlockHeader, true));
                // ItemContent kind 0 gets the product list as items and the snackbar message state
                // as state. It scans the same list for the "ad_block" product.
                ItemContent adBlockContent = new ItemContent(storeViewModel, list, context, snackbarMessage, 0);
                GridItems.itemFullLine(scope, new Z.a_2(-1553511203, adBlockContent, true));
            }
            List list2 = (List) subscriptionProducts.getValue();
            if (list2 != null) {
                // For kind 1 the arguments land in ItemContent's items, context and state fields
                // as the date format, the subscription data state and the subscription info dialog
                // state. The cast of subscriptionData to Z_2 here is matched by the T0_2 cast
                // there.
                ItemContent subscriptionStatusContent = new ItemContent(storeViewModel, simpleDateFormat, (Z_2) subscriptionData, showSubscriptionInfoDialog, 1);
                GridItems.itemFullLine(scope, new Z.a_2(1026388044, subscriptionStatusContent, true));
                // isSubscribed is read each time invoke runs. False lists the purchasable
                // subscriptions; true replaces them with one ContextContent cell.
                if (!(Boolean) storeViewModel.isSubscribed.invoke()) {
                    KeySelector keySelector2 = new KeySelector(12);
                    KeySelector contentTypeSelector = new KeySelector(13);
                    int size2 = list2.size();
                    IndexedKeyLambda key2 = new IndexedKeyLambda(9, keySelector2, list2);
                    SpanLambda span2 = new SpanLambda(20, list2);
                    // Unlike the coin grid, this one also passes a contentType lambda, built from
                    // a third KeySelector over the same list.
                    IndexedKeyLambda contentType = new IndexedKeyLambda(10, contentTypeSelector, list2);
                    SubscriptionItemContent subscriptionItemContent = new SubscriptionItemContent(list2, storeViewModel, context, snackbarMessage);
                    scope.X(size2, key2, span2, contentType, new Z.a_2(-886456479, subscriptionItemContent, true));
                } else {
                    y_2 itemSpan = y_2.a;
                    ContextContent subscribedContent = new ContextContent(context, 3);
                    // E.d_2.W adds a single cell with span y_2.a in place of the product list.
                    E.d_2.W(scope, itemSpan, new Z.a_2(844764392, subscribedContent, true), 3);
                }
            }
        } else {
            // Not loaded: only the shared placeholder from ItemLambdas is added, and neither
            // product list is read.
            GridItems.itemFullLine(scope, ItemLambdas.placeholder);
        }
        return A_2.a;
    }
}
