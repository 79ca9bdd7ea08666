/*
 * Renders one ManualItem card for each grid position of the list it is given, in one of five
 * nearly identical forms chosen by variant. Each render pass reads the item at the position and
 * keeps one image state per slot across passes. It starts a load effect with the model id, builds
 * click, menu and dismiss actions, and draws the card through ManualCard.render. Finally it hands
 * an ImageDisposeEffect on the same state to R.d_2.c with that id. The forms differ in the load
 * effect class and in the number given to each action, and variant 3 alone differs in the third
 * render argument.
 */
package app.manual.ui;

import R.T_2;
import R.Z_2;

import android.content.Context;
import android.graphics.Bitmap;

import cards.ManualCard;
import images.ImageResult;
import items.ManualItem;
import models.MangaModel;
import records.DownloadInfo;

import java.util.List;

public final class PageItemContent extends Ta.m_2 implements Sa.g_2 {

    /**
     * Picks the case in h. 0 uses CoverLoadEffect, 1 ThumbnailLoadEffect, 2 PreviewLoadEffect, 3
     * BitmapLoadEffect, and any other value ImageLoadEffect. The trailing number passed to the
     * actions is shifted: 0 gives 4, 1 gives 0, 2 gives 1, 3 gives 2, and the rest give 3.
     */
    public final int variant;
    /**
     * Indexed by the position argument of h, and each element is cast to ManualItem. A position
     * outside the list or an element of another type makes get or the cast throw.
     */
    public final List items;
    public final ManualsViewModel viewModel;
    /**
     * These three states go only to ItemClickAction, together with the slot's image state.
     */
    public final Z_2 loadingState;
    public final Z_2 errorState;
    public final Z_2 progressState;
    /**
     * context goes only to ItemMenuAction. scaleState likewise goes only to ItemMenuAction, and
     * visibilityState only to DismissAction.
     */
    public final Context context;
    public final Z_2 scaleState;
    public final Z_2 visibilityState;

    public PageItemContent(
            List items,
            ManualsViewModel viewModel,
            Z_2 loadingState,
            Z_2 errorState,
            Z_2 progressState,
            Context context,
            Z_2 scaleState,
            Z_2 visibilityState,
            int variant) {
        // 4 equals the number of arguments h accepts.
        super(4);
        this.variant = variant;
        this.items = items;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.progressState = progressState;
        this.context = context;
        this.scaleState = scaleState;
        this.visibilityState = visibilityState;
    }

    /**
     * Called for each grid position with the item scope, the position, the composer and a changed
     * bitmask. Every path returns Fa.A_2.a.
     */
    @Override
    public final Object h(
            Object staggeredGridItem, Object position, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    // itemScope is used only to work out the change bits below; it is never passed
                    // on.
                    E.f_2 itemScope = (E.f_2) staggeredGridItem;
                    int i = ((Number) position).intValue();
                    R.q_2 composer = (R.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty = changed;
                    // Bits 6 of changed cover the scope argument. When the caller set neither bit,
                    // dirty gains 4 if composer.g(itemScope) returns true and 2 otherwise.
                    if ((changed & 6) == 0) {
                        dirty |= composer.g(itemScope) ? 4 : 2;
                    }
                    // Bits 48 cover the position in the same way: dirty gains 32 if composer.e(i)
                    // returns true and 16 otherwise.
                    if ((48 & changed) == 0) {
                        dirty |= composer.e(i) ? 32 : 16;
                    }
                    // Skip when nothing changed and the composer allows skipping.
                    if ((dirty & 147) == 146 && composer.y()) {
                        // On this path only composer.N() is called; no item is read and no card is
                        // rendered.
                        composer.N();
                    } else {
                        // The item is read only on the render path, so an out-of-range position
                        // can throw only here.
                        ManualItem item = (ManualItem) this.items.get(i);
                        composer.S(-1251383494);
                        composer.S(-1564389325);
                        // composer.I() returns either a stored value or the marker R.m_2.a. Only
                        // on the marker is a new state built and passed to composer.c0, so later
                        // passes for this slot reuse the same state and whatever image was put in
                        // it.
                        Object cachedState = composer.I();
                        T_2 empty = R.m_2.a;
                        if (cachedState == empty) {
                            // The state is built from null, so bitmap below stays null until an
                            // ImageResult is stored in it.
                            cachedState = R.d_2.P(
                                    null,
                                    T_2.f);
                            composer.c0(cachedState);
                        }
                        Z_2 mutableState = (Z_2) cachedState;
                        // Each composer.S call in this branch is followed, in nested order, by a
                        // composer.q(false). The first S of the branch is matched by the last
                        // q(false) before it ends; keep the pairs balanced when adding or removing
                        // steps.
                        composer.q(false);
                        DownloadInfo downloadInfo = item.download;
                        // A missing download gives false for both flags, and those values go to
                        // the menu action and to render.
                        boolean loaded = downloadInfo != null ? downloadInfo.loaded : false;
                        boolean favorite = downloadInfo != null ? downloadInfo.favorite : false;
                        MangaModel mangaModel = item.model;
                        // item.model must be non-null because its id is read unconditionally
                        // here and again for R.d_2.c.
                        String modelId = mangaModel.id;
                        // The effect receives the view model, the item and the slot's image state;
                        // modelId is passed next to it.
                        R.d_2.e(
                                composer,
                                new CoverLoadEffect(
                                        this.viewModel,
                                        item,
                                        mutableState,
                                        null),
                                modelId);
                        // The state's value is cast to ImageResult, so it must hold null or an
                        // ImageResult.
                        ImageResult imageResult = (ImageResult) mutableState.getValue();
                        Bitmap bitmap = imageResult != null ? imageResult.bitmap : null;
                        composer.S(-1564360389);
                        // The click action is rebuilt when composer.g(item) returns true or
                        // nothing is stored yet. Otherwise the stored one is reused, still holding
                        // the item it was built with.
                        boolean itemChanged = composer.g(item);
                        Object cachedClick = composer.I();
                        if (itemChanged || cachedClick == empty) {
                            cachedClick =
                                    new ItemClickAction(
                                            item,
                                            this.loadingState,
                                            mutableState,
                                            this.errorState,
                                            this.progressState,
                                            4);
                            composer.c0(cachedClick);
                        }
                        Sa.a_2 onBitmapUpdate = (Sa.a_2) cachedClick;
                        composer.q(false);
                        // Unlike the other actions, the menu action is built on every render pass,
                        // so it always carries the current loaded flag.
                        ItemMenuAction onDialog =
                                new ItemMenuAction(
                                        this.context,
                                        loaded,
                                        this.viewModel,
                                        item,
                                        this.scaleState,
                                        4);
                        composer.S(-1564334452);
                        Object cachedDismiss = composer.I();
                        // Built only on the marker, so one DismissAction per slot is kept. It
                        // depends only on visibilityState, not on the item.
                        if (cachedDismiss == empty) {
                            cachedDismiss = new DismissAction(this.visibilityState, 4);
                            composer.c0(cachedDismiss);
                        }
                        composer.q(false);
                        // Variants 0, 1, 2 and the default pass false as the third argument;
                        // variant 3 passes true.
                        ManualCard.render(
                                item.model,
                                bitmap,
                                false,
                                loaded,
                                favorite,
                                onBitmapUpdate,
                                onDialog,
                                (Sa.a_2) cachedDismiss,
                                composer,
                                12583360);
                        composer.S(-1564327754);
                        Object cachedDispose = composer.I();
                        if (cachedDispose == empty) {
                            // Like the dismiss action, this is built once per slot. It wraps the
                            // same mutableState that the load effect fills.
                            cachedDispose = new ImageDisposeEffect(mutableState, 4);
                            composer.c0(cachedDispose);
                        }
                        composer.q(false);
                        // The model id is read again here, which is why item.model must be
                        // non-null.
                        R.d_2.c(
                                mangaModel.id, (Sa.c_2) cachedDispose, composer);
                        composer.q(false);
                    }
                    return Fa.A_2.a;
                }
            // Variant 1 repeats case 0 step for step, except that it starts a ThumbnailLoadEffect
            // and passes 0 to each action and to ImageDisposeEffect.
            case 1:
                {
                    E.f_2 itemScope = (E.f_2) staggeredGridItem;
                    int i = ((Number) position).intValue();
                    R.q_2 composer = (R.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty = changed;
                    if ((changed & 6) == 0) {
                        dirty |= composer.g(itemScope) ? 4 : 2;
                    }
                    if ((48 & changed) == 0) {
                        dirty |= composer.e(i) ? 32 : 16;
                    }
                    // 147 selects bits 1, 2, 16 and 128, so 146 needs 2, 16 and 128 set with 1
                    // clear. Example: changed 128 with both checks false gives dirty 128|2|16 =
                    // 146, and skipping depends on composer.y(). If composer.g(itemScope) is true
                    // instead, dirty is 128|4|16 = 148, and 148 & 147 = 144, so the card renders.
                    if ((dirty & 147) == 146 && composer.y()) {
                        composer.N();
                    } else {
                        ManualItem item = (ManualItem) this.items.get(i);
                        composer.S(-1248371782);
                        composer.S(-1564292173);
                        Object cachedState = composer.I();
                        T_2 empty = R.m_2.a;
                        if (cachedState == empty) {
                            cachedState = R.d_2.P(
                                    null,
                                    T_2.f);
                            composer.c0(cachedState);
                        }
                        Z_2 mutableState = (Z_2) cachedState;
                        composer.q(false);
                        DownloadInfo downloadInfo = item.download;
                        // A null download gives false for both flags here too.
                        boolean loaded = downloadInfo != null ? downloadInfo.loaded : false;
                        boolean favorite = downloadInfo != null ? downloadInfo.favorite : false;
                        MangaModel mangaModel = item.model;
                        String modelId = mangaModel.id;
                        R.d_2.e(
                                composer,
                                new ThumbnailLoadEffect(
                                        this.viewModel,
                                        item,
                                        mutableState,
                                        null),
                                modelId);
                        ImageResult imageResult = (ImageResult) mutableState.getValue();
                        Bitmap bitmap = imageResult != null ? imageResult.bitmap : null;
                        composer.S(-1564263237);
                        // A click action built for an earlier item at this slot stays in use until
                        // composer.g(item) returns true.
                        boolean itemChanged = composer.g(item);
                        Object cachedClick = composer.I();
                        if (itemChanged || cachedClick == empty) {
                            cachedClick =
                                    new ItemClickAction(
                                            item,
                                            this.loadingState,
                                            mutableState,
                                            this.errorState,
                                            this.progressState,
                                            0);
                            composer.c0(cachedClick);
                        }
                        Sa.a_2 onBitmapUpdate = (Sa.a_2) cachedClick;
                        composer.q(false);
                        ItemMenuAction onDialog =
                                new ItemMenuAction(
                                        this.context,
                                        loaded,
                                        this.viewModel,
                                        item,
                                        this.scaleState,
                                        0);
                        composer.S(-1564237300);
                        Object cachedDismiss = composer.I();
                        if (cachedDismiss == empty) {
                            cachedDismiss = new DismissAction(this.visibilityState, 0);
                            composer.c0(cachedDismiss);
                        }
                        composer.q(false);
                        ManualCard.render(
                                item.model,
                                bitmap,
                                false,
                                loaded,
                                favorite,
                                onBitmapUpdate,
                                onDialog,
                                (Sa.a_2) cachedDismiss,
                                composer,
                                12583360);
                        composer.S(-1564230602);
                        Object cachedDispose = composer.I();
                        if (cachedDispose == empty) {
                            cachedDispose = new ImageDisposeEffect(mutableState, 0);
                            composer.c0(cachedDispose);
                        }
                        composer.q(false);
                        R.d_2.c(
                                mangaModel.id, (Sa.c_2) cachedDispose, composer);
                        composer.q(false);
                    }
                    return Fa.A_2.a;
                }
            // Variant 2 follows the same steps with PreviewLoadEffect and passes 1 to each action
            // and to ImageDisposeEffect.
            case 2:
                {
                    E.f_2 itemScope = (E.f_2) staggeredGridItem;
                    int i = ((Number) position).intValue();
                    R.q_2 composer = (R.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty = changed;
                    if ((changed & 6) == 0) {
                        dirty |= composer.g(itemScope) ? 4 : 2;
                    }
                    if ((48 & changed) == 0) {
                        dirty |= composer.e(i) ? 32 : 16;
                    }
                    if ((dirty & 147) == 146 && composer.y()) {
                        composer.N();
                    } else {
                        // With three items, positions 0 to 2 render; position 3 makes get throw
                        // IndexOutOfBoundsException.
                        ManualItem item = (ManualItem) this.items.get(i);
                        composer.S(-1245366022);
                        composer.S(-1564195213);
                        Object cachedState = composer.I();
                        T_2 empty = R.m_2.a;
                        if (cachedState == empty) {
                            cachedState = R.d_2.P(
                                    null,
                                    T_2.f);
                            composer.c0(cachedState);
                        }
                        Z_2 mutableState = (Z_2) cachedState;
                        composer.q(false);
                        DownloadInfo downloadInfo = item.download;
                        // Example: an item whose download is null shows as neither loaded nor
                        // favorite, but its card still renders.
                        boolean loaded = downloadInfo != null ? downloadInfo.loaded : false;
                        boolean favorite = downloadInfo != null ? downloadInfo.favorite : false;
                        MangaModel mangaModel = item.model;
                        String modelId = mangaModel.id;
                        R.d_2.e(
                                composer,
                                new PreviewLoadEffect(
                                        this.viewModel,
                                        item,
                                        mutableState,
                                        null),
                                modelId);
                        ImageResult imageResult = (ImageResult) mutableState.getValue();
                        Bitmap bitmap = imageResult != null ? imageResult.bitmap : null;
                        composer.S(-1564166277);
                        boolean itemChanged = composer.g(item);
                        Object cachedClick = composer.I();
                        if (itemChanged || cachedClick == empty) {
                            cachedClick =
                                    new ItemClickAction(
                                            item,
                                            this.loadingState,
                                            mutableState,
                                            this.errorState,
                                            this.progressState,
                                            1);
                            composer.c0(cachedClick);
                        }
                        Sa.a_2 onBitmapUpdate = (Sa.a_2) cachedClick;
                        composer.q(false);
                        ItemMenuAction onDialog =
                                new ItemMenuAction(
                                        this.context,
                                        loaded,
                                        this.viewModel,
                                        item,
                                        this.scaleState,
                                        1);
                        composer.S(-1564140340);
                        Object cachedDismiss = composer.I();
                        if (cachedDismiss == empty) {
                            // Built once per slot with 1; later passes reuse it even if the slot's
                            // item changes.
                            cachedDismiss = new DismissAction(this.visibilityState, 1);
                            composer.c0(cachedDismiss);
                        }
                        composer.q(false);
                        ManualCard.render(
                                item.model,
                                bitmap,
                                false,
                                loaded,
                                favorite,
                                onBitmapUpdate,
                                onDialog,
                                (Sa.a_2) cachedDismiss,
                                composer,
                                12583360);
                        composer.S(-1564133642);
                        Object cachedDispose = composer.I();
                        if (cachedDispose == empty) {
                            cachedDispose = new ImageDisposeEffect(mutableState, 1);
                            composer.c0(cachedDispose);
                        }
                        composer.q(false);
                        R.d_2.c(
                                mangaModel.id, (Sa.c_2) cachedDispose, composer);
                        composer.q(false);
                    }
                    return Fa.A_2.a;
                }
            // Variant 3 uses BitmapLoadEffect and passes 2 to each action. It is the only case
            // that gives render true as its third argument.
            case 3:
                {
                    E.f_2 itemScope = (E.f_2) staggeredGridItem;
                    int i = ((Number) position).intValue();
                    R.q_2 composer = (R.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty = changed;
                    if ((changed & 6) == 0) {
                        dirty |= composer.g(itemScope) ? 4 : 2;
                    }
                    if ((48 & changed) == 0) {
                        dirty |= composer.e(i) ? 32 : 16;
                    }
                    if ((dirty & 147) == 146 && composer.y()) {
                        composer.N();
                    } else {
                        ManualItem item = (ManualItem) this.items.get(i);
                        composer.S(-1256295413);
                        composer.S(-1564547533);
                        Object cachedState = composer.I();
                        T_2 empty = R.m_2.a;
                        if (cachedState == empty) {
                            cachedState = R.d_2.P(
                                    null,
                                    T_2.f);
                            composer.c0(cachedState);
                        }
                        Z_2 mutableState = (Z_2) cachedState;
                        composer.q(false);
                        DownloadInfo downloadInfo = item.download;
                        boolean loaded = downloadInfo != null ? downloadInfo.loaded : false;
                        boolean favorite = downloadInfo != null ? downloadInfo.favorite : false;
                        MangaModel mangaModel = item.model;
                        String modelId = mangaModel.id;
                        R.d_2.e(
                                composer,
                                new BitmapLoadEffect(
                                        this.viewModel,
                                        item,
                                        mutableState,
                                        null),
                                modelId);
                        ImageResult imageResult = (ImageResult) mutableState.getValue();
                        // bitmap stays null while the effect has not yet stored an ImageResult, so
                        // the first render of a slot gets null.
                        Bitmap bitmap = imageResult != null ? imageResult.bitmap : null;
                        composer.S(-1564521733);
                        boolean itemChanged = composer.g(item);
                        Object cachedClick = composer.I();
                        if (itemChanged || cachedClick == empty) {
                            cachedClick =
                                    new ItemClickAction(
                                            item,
                                            this.loadingState,
                                            mutableState,
                                            this.errorState,
                                            this.progressState,
                                            2);
                            composer.c0(cachedClick);
                        }
                        Sa.a_2 onBitmapUpdate = (Sa.a_2) cachedClick;
                        composer.q(false);
                        ItemMenuAction onDialog =
                                new ItemMenuAction(
                                        this.context,
                                        loaded,
                                        this.viewModel,
                                        item,
                                        this.scaleState,
                                        2);
                        composer.S(-1564498852);
                        Object cachedDismiss = composer.I();
                        if (cachedDismiss == empty) {
                            cachedDismiss = new DismissAction(this.visibilityState, 2);
                            composer.c0(cachedDismiss);
                        }
                        composer.q(false);
                        // true here and false in every other case is the only difference in the
                        // render call between variants.
                        ManualCard.render(
                                item.model,
                                bitmap,
                                true,
                                loaded,
                                favorite,
                                onBitmapUpdate,
                                onDialog,
                                (Sa.a_2) cachedDismiss,
                                composer,
                                12583360);
                        composer.S(-1564493178);
                        Object cachedDispose = composer.I();
                        if (cachedDispose == empty) {
                            cachedDispose = new ImageDisposeEffect(mutableState, 2);
                            composer.c0(cachedDispose);
                        }
                        composer.q(false);
                        R.d_2.c(
                                mangaModel.id, (Sa.c_2) cachedDispose, composer);
                        composer.q(false);
                    }
                    return Fa.A_2.a;
                }
            // The default case handles 4 and any other value. Example: variant 7 uses
            // ImageLoadEffect and passes 3 to each action.
            default:
                {
                    E.f_2 itemScope = (E.f_2) staggeredGridItem;
                    int i = ((Number) position).intValue();
                    R.q_2 composer = (R.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty = changed;
                    if ((changed & 6) == 0) {
                        dirty |= composer.g(itemScope) ? 4 : 2;
                    }
                    if ((48 & changed) == 0) {
                        dirty |= composer.e(i) ? 32 : 16;
                    }
                    // Same skip rule as in the other cases: only composer.N() runs, and the item
                    // list is not touched.
                    if ((dirty & 147) == 146 && composer.y()) {
                        composer.N();
                    } else {
                        ManualItem item = (ManualItem) this.items.get(i);
                        composer.S(-1253626902);
                        composer.S(-1564461453);
                        Object cachedState = composer.I();
                        T_2 empty = R.m_2.a;
                        if (cachedState == empty) {
                            cachedState = R.d_2.P(
                                    null,
                                    T_2.f);
                            composer.c0(cachedState);
                        }
                        Z_2 mutableState = (Z_2) cachedState;
                        composer.q(false);
                        DownloadInfo downloadInfo = item.download;
                        boolean loaded = downloadInfo != null ? downloadInfo.loaded : false;
                        boolean favorite = downloadInfo != null ? downloadInfo.favorite : false;
                        MangaModel mangaModel = item.model;
                        String modelId = mangaModel.id;
                        R.d_2.e(
                                composer,
                                new ImageLoadEffect(
                                        this.viewModel,
                                        item,
                                        mutableState,
                                        null),
                                modelId);
                        ImageResult imageResult = (ImageResult) mutableState.getValue();
                        Bitmap bitmap = imageResult != null ? imageResult.bitmap : null;
                        composer.S(-1564435621);
                        boolean itemChanged = composer.g(item);
                        Object cachedClick = composer.I();
                        if (itemChanged || cachedClick == empty) {
                            cachedClick =
                                    new ItemClickAction(
                                            item,
                                            this.loadingState,
                                            mutableState,
                                            this.errorState,
                                            this.progressState,
                                            3);
                            composer.c0(cachedClick);
                        }
                        Sa.a_2 onBitmapUpdate = (Sa.a_2) cachedClick;
                        composer.q(false);
                        ItemMenuAction onDialog =
                                new ItemMenuAction(
                                        this.context,
                                        loaded,
                                        this.viewModel,
                                        item,
                                        this.scaleState,
                                        3);
                        composer.S(-1564412740);
                        Object cachedDismiss = composer.I();
                        if (cachedDismiss == empty) {
                            cachedDismiss = new DismissAction(this.visibilityState, 3);
                            composer.c0(cachedDismiss);
                        }
                        composer.q(false);
                        ManualCard.render(
                                item.model,
                                bitmap,
                                false,
                                loaded,
                                favorite,
                                onBitmapUpdate,
                                onDialog,
                                (Sa.a_2) cachedDismiss,
                                composer,
                                12583360);
                        composer.S(-1564407066);
                        Object cachedDispose = composer.I();
                        if (cachedDispose == empty) {
                            cachedDispose = new ImageDisposeEffect(mutableState, 3);
                            composer.c0(cachedDispose);
                        }
                        composer.q(false);
                        R.d_2.c(
                                mangaModel.id, (Sa.c_2) cachedDispose, composer);
                        // This q(false) matches the first S of this branch, opened with its own
                        // constant at the start.
                        composer.q(false);
                    }
                    return Fa.A_2.a;
                }
        }
    }
}
