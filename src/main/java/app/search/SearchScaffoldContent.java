/*
 * Builds the search screen's list content inside the scope it is given. It always adds the
 * SearchBarContent header first, then either one row per filtered brand or the shared empty
 * placeholder. The content state feeds only the header's size check, while filteredContent decides
 * the rows, so a null filtered list shows the header alone.
 */
package app.search;

import A0.Y_2;

import D0.d1_2;

import Fa.Unit;

import R.State;
import R.MutableState;

import Ta.Intrinsics;

import app.manuals.settings.IndexedKeyFunction;

import java.util.List;

import navigation.NavigateAction;

import shared.ItemKeyFunction;

public final class SearchScaffoldContent implements Sa.Function1 {
    public final String brandName;
    public final d1_2 focusManager;
    public final MutableState searchQuery;
    public final MutableState searchView;
    public final State content;
    public final BrandViewModel viewModel;
    public final MutableState filteredContent;
    public final Sa.Function1 navigateTo;

    public SearchScaffoldContent(String brandName, d1_2 focusManager, MutableState searchQuery, MutableState searchView, MutableState content, BrandViewModel viewModel, MutableState filteredContent, NavigateAction navigateTo) {
        this.brandName = brandName;
        this.focusManager = focusManager;
        this.searchQuery = searchQuery;
        this.searchView = searchView;
        this.content = content;
        this.viewModel = viewModel;
        this.filteredContent = filteredContent;
        this.navigateTo = navigateTo;
    }

    @Override // Sa.Function1
    public final Object invoke(Object p1) {
        E.d_2 scope = (E.d_2) p1;
        String brandName = this.brandName;
        // Each captured value goes through Intrinsics.f with its capture name before it is used.
        Intrinsics.f(brandName, "$brandName");
        MutableState searchQuery = this.searchQuery;
        Intrinsics.f(searchQuery, "$searchQuery$delegate");
        MutableState searchView = this.searchView;
        Intrinsics.f(searchView, "$searchView$delegate");
        State content = this.content;
        Intrinsics.f(content, "$content$delegate");
        State filteredContent = this.filteredContent;
        Intrinsics.f(filteredContent, "$filteredContent$delegate");
        Sa.Function1 navigateTo = this.navigateTo;
        Intrinsics.f(navigateTo, "$navigateTo");
        Intrinsics.f(scope, "$this$DefaultScaffold");
        // The header's Z.a_2 is created anew on every invoke, capturing the current state objects
        // and view model.
        t5.a_2.y(scope, new Z.a_2(1199748204, new SearchBarContent(brandName, this.focusManager, searchQuery, searchView, (MutableState) content, this.viewModel), true));
        if (filteredContent.getValue() != null) {
            List value = (List) filteredContent.getValue();
            Intrinsics.c(value);
            if (!value.isEmpty()) {
                List value2 = (List) filteredContent.getValue();
                Intrinsics.c(value2);
                // Keys come from IndexedKeyFunction over ItemKeyFunction(10) and the list, and
                // spans come from Y_2(17, value2). The same value2 object is captured by key, span
                // and content alike, so all three index one list.
                ItemKeyFunction key = new ItemKeyFunction(10);
                int size = value2.size();
                IndexedKeyFunction keyProvider = new IndexedKeyFunction(7, key, value2);
                Y_2 spanProvider = new Y_2(17, value2);
                NavigateAction argument = (NavigateAction) navigateTo;
                // kind 0 selects the brand-row branch of BrandListItemContent, which reads value2
                // by index.
                BrandListItemContent itemContent = new BrandListItemContent(value2, argument, brandName, 0);
                scope.X(size, keyProvider, spanProvider, null, new Z.a_2(-886456479, itemContent, true));
            } else {
                t5.a_2.y(scope, ScreenSingletons.emptyPlaceholderLambda);
            }
        }
        return Unit.a;
    }
}
