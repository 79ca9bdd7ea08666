/*
 * Runs when a manual is opened from a list. It logs one event named after the manual's category
 * and one naming the list the manual came from, then either navigates straight to the manual or
 * asks the user how to open it. Navigation happens when any of the ad-block, subscription or
 * purchased states is true; with all three false, only the free-open options dialog flag is
 * raised.
 */
package app.manual.ui;

import data.HistorySource;
import collections.EmptyMap;
import collections.MapUtils;
import functions.Function0;
import functions.Function1;
import intrinsics.Intrinsics;
import items.ManualItem;
import kotlincore.PairResult;
import kotlincore.UnitValue;
import models.MangaModel;
import navigation.OpenManualRoute;
import runtime.MutableState;
import runtime.State;

public final class OpenManualAction implements Function0 {
    public final ManualsViewModel viewModel;
    public final ManualItem currentManual;
    public final boolean fromFavorites;
    public final boolean fromHistory;
    public final boolean fromPurchased;
    public final Function1 navigateTo;
    public final MutableState isAdBlockActivated;
    public final MutableState isSubscriptionActive;
    public final MutableState isPurchased;
    public final MutableState showFreeOpenOptionsDialog;

    public OpenManualAction(ManualsViewModel manualsViewModel, ManualItem manualItem, boolean z10, boolean z11, boolean z12, Function1 function1, MutableState state, MutableState state2, MutableState state3, MutableState mutableState) {
        this.viewModel = manualsViewModel;
        this.currentManual = manualItem;
        this.fromFavorites = z10;
        this.fromHistory = z11;
        this.fromPurchased = z12;
        this.navigateTo = function1;
        this.isAdBlockActivated = state;
        this.isSubscriptionActive = state2;
        this.isPurchased = state3;
        this.showFreeOpenOptionsDialog = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        String str;
        ManualItem manualItem = this.currentManual;
        Intrinsics.checkNotNullParameter(manualItem, "$currentManual");
        Function1 function1 = this.navigateTo;
        Intrinsics.checkNotNullParameter(function1, "$navigateTo");
        State state = this.isAdBlockActivated;
        Intrinsics.checkNotNullParameter(state, "$isAdBlockActivated$delegate");
        State state2 = this.isSubscriptionActive;
        Intrinsics.checkNotNullParameter(state2, "$isSubscriptionActive$delegate");
        State state3 = this.isPurchased;
        Intrinsics.checkNotNullParameter(state3, "$isPurchased$delegate");
        MutableState mutableState = this.showFreeOpenOptionsDialog;
        Intrinsics.checkNotNullParameter(mutableState, "$showFreeOpenOptionsDialog$delegate");
        ManualsViewModel manualsViewModel = this.viewModel;
        HistorySource logEvent = manualsViewModel.logEvent;
        MangaModel mangaModel = manualItem.manual;
        // Category ordinal 3 logs the exclusive event, 4 the special event, and any other ordinal
        // the normal event, each with the manual id.
        int iOrdinal = mangaModel.category.ordinal();
        logEvent.invoke(iOrdinal != 3 ? iOrdinal != 4 ? "open_normal_manual_event" : "open_special_manual_event" : "open_exclusive_manual_event", MapUtils.mapOf(new PairResult("id", mangaModel.id)));
        // Favorites wins over history, and history over purchased. For example, with fromFavorites
        // and fromHistory both true only the favorites event is logged, and with none set the
        // default-list event is logged.
        if (this.fromFavorites) {
            str = "open_from_favorites_list_event";
        } else if (this.fromHistory) {
            str = "open_from_history_list_event";
        } else {
            str = this.fromPurchased ? "open_from_purchased_list_event" : "open_from_default_list_event";
        }
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        logEvent.invoke(str, emptyMap);
        // Each state must hold a non-null Boolean. Example: ad block false, subscription true and
        // purchased false navigates; all three false shows the dialog and does not navigate.
        if (!((Boolean) state.getValue()).booleanValue() && !((Boolean) state2.getValue()).booleanValue() && !((Boolean) state3.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
        } else {
            function1.invoke(new OpenManualRoute(mangaModel.id));
        }
        return UnitValue.INSTANCE;
    }
}
