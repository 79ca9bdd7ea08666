/*
 * Describes the items of the page LazyColumn by reading the pages state once per run and building
 * key and content-type functions over that list. It passes these, the item count and a wrapped
 * PageItem to LazyColumn.X. Each PageItem gets the same snapshot for index lookup plus the live
 * states it reads while composing.
 */
package app.velvavio;

import A0.Y_2;

import R.MutableIntState;
import R.MutableState;
import R.State;

import android.content.Context;

import java.util.List;

public final class PageListContent implements Sa.Function1 {
    public final State pages;
    public final float imageHeight;
    public final VelvaVioViewModel viewModel;
    public final MutableIntState qualityValue;
    public final Context context;
    public final State searchResults;
    public final MutableState searchQuery;
    public final MutableState showTranslate;
    public final MutableIntState translateTextValue;

    public PageListContent(MutableState state, float f, VelvaVioViewModel velvaVioViewModel, MutableIntState state2, Context context, MutableState state3, MutableState state4, MutableState state5, MutableIntState state6) {
        this.pages = state;
        this.imageHeight = f;
        this.viewModel = velvaVioViewModel;
        this.qualityValue = state2;
        this.context = context;
        this.searchResults = state3;
        this.searchQuery = state4;
        this.showTranslate = state5;
        this.translateTextValue = state6;
    }

    @Override
    public final Object invoke(Object obj) {
        C.LazyListScope LazyColumn = (C.LazyListScope) obj;
        State pages$delegate = this.pages;
        // Each captured state and the receiver are checked for null before any is read.
        Ta.Intrinsics.checkNotNullParameter(pages$delegate, "$pages$delegate");
        MutableIntState qualityValue$delegate = this.qualityValue;
        Ta.Intrinsics.checkNotNullParameter(qualityValue$delegate, "$qualityValue$delegate");
        Context context = this.context;
        Ta.Intrinsics.checkNotNullParameter(context, "$context");
        State searchResults$delegate = this.searchResults;
        Ta.Intrinsics.checkNotNullParameter(searchResults$delegate, "$searchResults$delegate");
        MutableState searchQuery$delegate = this.searchQuery;
        Ta.Intrinsics.checkNotNullParameter(searchQuery$delegate, "$searchQuery$delegate");
        MutableState showTranslate$delegate = this.showTranslate;
        Ta.Intrinsics.checkNotNullParameter(showTranslate$delegate, "$showTranslate$delegate");
        MutableIntState translateTextValue$delegate = this.translateTextValue;
        Ta.Intrinsics.checkNotNullParameter(translateTextValue$delegate, "$translateTextValue$delegate");
        Ta.Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        // This snapshot is shared by the count, key, content-type and item functions, so they
        // agree on the list even if the state changes before the next run.
        List list = (List) pages$delegate.getValue();
        H9.q_2 pageKey = new H9.q_2(16);
        int size = list.size();
        // Keys come from X9.j over the snapshot with H9.q_2(16) as its key function; the content
        // type is built over the same snapshot.
        X9.j indexKey = new X9.j(11, pageKey, list);
        Y_2 contentType = new Y_2(21, list);
        // The pages state is passed twice: as the snapshot for index lookup and, cast to
        // MutableState, as allPages for the page-count label.
        PageItem pageItem = new PageItem(list, this.imageHeight, this.viewModel, qualityValue$delegate, context, (MutableState) searchResults$delegate, searchQuery$delegate, showTranslate$delegate, translateTextValue$delegate, (MutableState) pages$delegate);
        // Z.a_2 wraps PageItem with its own fixed key before it reaches LazyColumn.X together with
        // the item count.
        LazyColumn.X(size, indexKey, contentType, new Z.a_2(-632812321, pageItem, true));
        return Fa.Unit.INSTANCE;
    }
}
