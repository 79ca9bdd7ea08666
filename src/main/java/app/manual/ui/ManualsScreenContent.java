/*
 * Builds the manuals list inside a scaffold scope from the current value of manualsScreenList. A
 * null value adds nothing, and an empty list adds an empty-state block only for the free-banner,
 * favorites or history screens. A non-empty list adds a header and then the items. In the
 * free-banner, favorites, history and purchased modes the list is shown flat, in its given order.
 * Otherwise it is grouped by category: the exclusive, special and other groups come first as one
 * unsorted block, then parts, service and user, each shown sorted when it has one manual or its
 * expand flag is true, and as a collapsed section otherwise.
 */
package app.manual.ui;

import app.manuals.settings.ItemKeyProvider;
import categories.ManualCategory;
import collections.CollectionUtils;
import collections.EmptyList;
import common.IndexKeyFunction;
import contenttype.ContentTypeFunction;
import functions.Function1;
import intrinsics.Intrinsics;
import items.ManualItem;
import kotlincore.UnitValue;
import lambdas.ComposableLambda;
import layoututils.LayoutUtils;
import lazylayout.ScaffoldScope;
import runtime.MutableState;
import runtime.State;
import sorting.SortComparator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ManualsScreenContent implements Function1 {
    /**
     * State whose value is a List of ManualItem, or null before any list exists.
     */
    public final State manualsScreenList;
    public final boolean showFreeBanner;
    public final boolean isFavoritesList;
    public final boolean isHistoryList;
    public final boolean isPurchasedList;
    public final String searchQuery;
    public final String language;
    public final ManualsViewModel viewModel;
    public final MutableState currentManualModel;
    public final MutableState currentThumbnail;
    /**
     * These dialog and snackbar states are passed unchanged to every ManualItemsContent block.
     */
    public final MutableState showOptionsDialog;
    public final android.content.Context context;
    public final MutableState snackbarMessage;
    public final MutableState showReportDialog;
    /**
     * Expand flags for the parts, service and user groups; each is read as a Boolean and is also
     * handed to its collapsed section.
     */
    public final MutableState showPartsManuals;
    public final MutableState showServiceManuals;
    public final MutableState showUserManuals;

    public ManualsScreenContent(State state, boolean z10, boolean z11, boolean z12, boolean z13, String str, String str2, ManualsViewModel manualsViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, android.content.Context context, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.manualsScreenList = state;
        this.showFreeBanner = z10;
        this.isFavoritesList = z11;
        this.isHistoryList = z12;
        this.isPurchasedList = z13;
        this.searchQuery = str;
        this.language = str2;
        this.viewModel = manualsViewModel;
        this.currentManualModel = mutableState;
        this.currentThumbnail = mutableState2;
        this.showOptionsDialog = mutableState3;
        this.context = context;
        this.snackbarMessage = mutableState4;
        this.showReportDialog = mutableState5;
        this.showPartsManuals = mutableState6;
        this.showServiceManuals = mutableState7;
        this.showUserManuals = mutableState8;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Object screenList;
        final ScaffoldScope scaffoldScope = (ScaffoldScope) obj;
        Intrinsics.checkNotNullParameter(this.manualsScreenList, "$manualsScreenList$delegate");
        Intrinsics.checkNotNullParameter(this.currentManualModel, "$currentManualModel$delegate");
        Intrinsics.checkNotNullParameter(this.currentThumbnail, "$currentThumbnail$delegate");
        Intrinsics.checkNotNullParameter(this.showOptionsDialog, "$showOptionsDialog$delegate");
        Intrinsics.checkNotNullParameter(this.context, "$context");
        Intrinsics.checkNotNullParameter(this.snackbarMessage, "$snackbarMessage$delegate");
        Intrinsics.checkNotNullParameter(this.showReportDialog, "$showReportDialog$delegate");
        Intrinsics.checkNotNullParameter(this.showPartsManuals, "$showPartsManuals$delegate");
        Intrinsics.checkNotNullParameter(this.showServiceManuals, "$showServiceManuals$delegate");
        Intrinsics.checkNotNullParameter(this.showUserManuals, "$showUserManuals$delegate");
        Intrinsics.checkNotNullParameter(scaffoldScope, "$this$DefaultScaffold");
        // The list is read on each invoke, so each call builds the content from the value current
        // at that moment.
        screenList = this.manualsScreenList.getValue();
        if (screenList != null) {
            final List list = (List) screenList;
            if (!list.isEmpty()) {
                // The header gets the whole list and all four mode flags, whichever layout
                // follows.
                LayoutUtils.addContent(scaffoldScope, new ComposableLambda(1790017108, new ManualsListHeader(list, showFreeBanner, isFavoritesList, isHistoryList, this.isPurchasedList, this.searchQuery, this.language), true));
                // Any one of these four flags skips grouping, and the items keep the order of the
                // list.
                if (showFreeBanner || isFavoritesList || isHistoryList || this.isPurchasedList) {
                    // The item count is the list size; ItemKeyProvider and ContentTypeFunction get
                    // the same list, and ManualItemsContent uses variant 3.
                    scaffoldScope.items(list.size(), new ItemKeyProvider(4, new IndexKeyFunction(4), list), new ContentTypeFunction(13, list), null, new ComposableLambda(-886456479, new ManualItemsContent(list, viewModel, currentManualModel, currentThumbnail, showOptionsDialog, context, snackbarMessage, showReportDialog, 3), true));
                } else {
                    // Group the manuals by category
                    // LinkedHashMap keeps categories in first-seen order, and each bucket keeps
                    // list order. Example: [P1, S1, P2] gives PARTS [P1, P2] and SERVICE [S1].
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Object item : list) {
                        Object key = ((ManualItem) item).manual.category;
                        Object bucket = linkedHashMap.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList();
                            linkedHashMap.put(key, bucket);
                        }
                        ((List) bucket).add(item);
                    }
                    // A category with no manuals has no map entry, so a missing group becomes
                    // EmptyList and its block is skipped below.
                    List partsGroup = (List) linkedHashMap.get(ManualCategory.PARTS);
                    List parts = partsGroup != null ? partsGroup : EmptyList.INSTANCE;
                    List serviceGroup = (List) linkedHashMap.get(ManualCategory.SERVICE);
                    List service = serviceGroup != null ? serviceGroup : EmptyList.INSTANCE;
                    List userGroup = (List) linkedHashMap.get(ManualCategory.USER);
                    List user = userGroup != null ? userGroup : EmptyList.INSTANCE;
                    // Exclusive, special and other manuals are merged in that fixed order without
                    // sorting. For example, EXCLUSIVE [E1], no SPECIAL and OTHER [O1, O2] give
                    // [E1, O1, O2]. This block is added even when it is empty, with a count of 0.
                    ArrayList merged = new ArrayList();
                    List exclusive = (List) linkedHashMap.get(ManualCategory.EXCLUSIVE);
                    if (exclusive == null) {
                        exclusive = EmptyList.INSTANCE;
                    }
                    merged.addAll(exclusive);
                    List special = (List) linkedHashMap.get(ManualCategory.SPECIAL);
                    if (special == null) {
                        special = EmptyList.INSTANCE;
                    }
                    merged.addAll(special);
                    List other = (List) linkedHashMap.get(ManualCategory.OTHER);
                    if (other == null) {
                        other = EmptyList.INSTANCE;
                    }
                    merged.addAll(other);
                    scaffoldScope.items(merged.size(), new ItemKeyProvider(5, new IndexKeyFunction(5), merged), new ContentTypeFunction(14, merged), null, new ComposableLambda(-886456479, new ManualItemsContent(merged, viewModel, currentManualModel, currentThumbnail, showOptionsDialog, context, snackbarMessage, showReportDialog, 4), true));
                    // A group of one is always shown, since there is nothing to collapse; a larger
                    // group is shown only when its flag is true. Example: three parts manuals with
                    // showPartsManuals false give a collapsed section; with the flag true they
                    // give three sorted items.
                    if (!parts.isEmpty()) {
                        if (parts.size() == 1 || (Boolean) this.showPartsManuals.getValue()) {
                            // Each group uses its own SortComparator variant, and the sorted
                            // result is used for the item count, keys and content alike.
                            List sortedParts = CollectionUtils.sortedWith(new SortComparator(8), parts);
                            scaffoldScope.items(sortedParts.size(), new ItemKeyProvider(6, new IndexKeyFunction(6), sortedParts), new ContentTypeFunction(10, sortedParts), null, new ComposableLambda(-886456479, new ManualItemsContent(sortedParts, viewModel, currentManualModel, currentThumbnail, showOptionsDialog, context, snackbarMessage, showReportDialog, 0), true));
                        } else {
                            // The collapsed section receives the unsorted group and its expand
                            // flag.
                            ScaffoldScope.addSection(scaffoldScope, null, new ComposableLambda(1750805073, new ManualSectionContent(parts, this.showPartsManuals, 2), true), 7);
                        }
                    }
                    if (!service.isEmpty()) {
                        // Same rule as for parts, using showServiceManuals.
                        if (service.size() == 1 || (Boolean) this.showServiceManuals.getValue()) {
                            List sortedService = CollectionUtils.sortedWith(new SortComparator(9), service);
                            scaffoldScope.items(sortedService.size(), new ItemKeyProvider(2, new IndexKeyFunction(7), sortedService), new ContentTypeFunction(11, sortedService), null, new ComposableLambda(-886456479, new ManualItemsContent(sortedService, viewModel, currentManualModel, currentThumbnail, showOptionsDialog, context, snackbarMessage, showReportDialog, 1), true));
                        } else {
                            ScaffoldScope.addSection(scaffoldScope, null, new ComposableLambda(829954618, new ManualSectionContent(service, this.showServiceManuals, 0), true), 7);
                        }
                    }
                    if (!user.isEmpty()) {
                        // Same rule as for parts, using showUserManuals.
                        if (user.size() == 1 || (Boolean) this.showUserManuals.getValue()) {
                            List sortedUser = CollectionUtils.sortedWith(new SortComparator(10), user);
                            scaffoldScope.items(sortedUser.size(), new ItemKeyProvider(3, new IndexKeyFunction(8), sortedUser), new ContentTypeFunction(12, sortedUser), null, new ComposableLambda(-886456479, new ManualItemsContent(sortedUser, viewModel, currentManualModel, currentThumbnail, showOptionsDialog, context, snackbarMessage, showReportDialog, 2), true));
                        } else {
                            ScaffoldScope.addSection(scaffoldScope, null, new ComposableLambda(409835673, new ManualSectionContent(user, this.showUserManuals, 1), true), 7);
                        }
                    }
                }
            } else if (showFreeBanner || isFavoritesList || isHistoryList) {
                // The empty-state block only gets the free-banner and favorites flags.
                LayoutUtils.addContent(scaffoldScope, new ComposableLambda(1910217264, new ManualsEmptyContent(showFreeBanner, isFavoritesList), true));
            }
        }
        return UnitValue.INSTANCE;
    }
}
