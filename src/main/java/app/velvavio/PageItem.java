/*
 * Renders one page of the lazy list by looking it up in the list snapshot and remembering a
 * coroutine scope plus per-item states: page bitmap, search and translation bitmaps, scale and
 * load message. PageImageLoader is started keyed by the page id. The page box, sized to
 * imageHeight, shows the bitmap with a fading alpha, or a label when no bitmap exists. When the
 * page index is among the search results, BitmapLoadEffect feeds a search overlay. When
 * translation is on, TranslationEffect feeds a translated overlay with an icon; both restart
 * whenever the page bitmap changes. A page-number label and a page-id keyed effect finish the
 * item.
 */
package app.velvavio;

import A0.L_2;

import R.MutableFloatState;
import R.MutableIntState;
import R.MutableState;
import R.State;
import R.T_2;
import R.k0_2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import k0.M_2;

import w.U_2;
import w.s0_2;

public final class PageItem extends Ta.Lambda implements Sa.Function4 {
    public final List pages;
    public final float imageHeight;
    public final VelvaVioViewModel viewModel;
    public final MutableIntState qualityValue;
    public final Context context;
    public final State searchResults;
    public final MutableState searchQuery;
    public final MutableState showTranslate;
    public final MutableIntState translateTextValue;
    /**
     * Live pages state, read only for the page count that decides whether the number label
     * appears; pages is the snapshot the index is resolved against.
     */
    public final State allPages;

    public PageItem(List list, float f, VelvaVioViewModel velvaVioViewModel, MutableIntState state, Context context, MutableState state2, MutableState state3, MutableState state4, MutableIntState state5, MutableState state6) {
        super(4);
        this.pages = list;
        this.imageHeight = f;
        this.viewModel = velvaVioViewModel;
        this.qualityValue = state;
        this.context = context;
        this.searchResults = state2;
        this.searchQuery = state3;
        this.showTranslate = state4;
        this.translateTextValue = state5;
        this.allPages = state6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        C.LazyItemScope item = (C.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        R.q_2 composer = (R.q_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Change marks: dirty takes 4 or 2 for the item and 32 or 16 for the index, unless
        // changed already carries bits in those positions.
        if ((changed & 6) == 0) {
            dirty = (composer.g(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 0x93 is 128+16+2+1 and 146 is 128+16+2, meaning item and index unchanged with bit
        // 128 set. For example, changed = 128 with composer.g and composer.e both false gives
        // 128|2|16 = 146, and then composer.y() decides whether composer.N() replaces the body.
        int skipBits = ((changed & 0x30) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 0x93;
        Fa.Unit unit = Fa.Unit.INSTANCE;
        if (skipBits == 146 && composer.y()) {
            composer.N();
        } else {
            // index points into the list snapshot from PageListContent, not the live pages state.
            ta.Page page = (ta.Page) this.pages.get(index);
            // Each state below is created only when composer.I() returns the R.m_2.a marker and is
            // then stored with composer.c0, so it survives recomposition of this item; every
            // composer.S in this method is matched by a later composer.q(false) on the same
            // branch.
            composer.S(-1927927820);
            Object scopeHolder = composer.I();
            T_2 empty = R.m_2.a;
            if (scopeHolder == empty) {
                // One coroutine scope per item, shared by BitmapLoadEffect and TranslationEffect
                // below.
                ib.e_2 newScope = R.d_2.B(composer);
                R.y_2 newHolder = new R.y_2(newScope);
                composer.c0(newHolder);
                scopeHolder = newHolder;
            }
            db.CoroutineScope scope = ((R.y_2) scopeHolder).a;
            composer.S(-1032031795);
            Object imageRemembered = composer.I();
            // imageState, searchResultImage and translatedImage start null under policy T_2.f,
            // imageScale starts at 1.0 and loadMessage at the empty string.
            T_2 policy = T_2.f;
            if (imageRemembered == empty) {
                imageRemembered = R.d_2.P(null, policy);
                composer.c0(imageRemembered);
            }
            MutableState imageState = (MutableState) imageRemembered;
            Object searchImageRemembered = r2.a_2.d(composer, false, -1032028339);
            if (searchImageRemembered == empty) {
                searchImageRemembered = R.d_2.P(null, policy);
                composer.c0(searchImageRemembered);
            }
            MutableState searchResultImage = (MutableState) searchImageRemembered;
            Object translatedRemembered = r2.a_2.d(composer, false, -1032025075);
            if (translatedRemembered == empty) {
                translatedRemembered = R.d_2.P(null, policy);
                composer.c0(translatedRemembered);
            }
            MutableState translatedImage = (MutableState) translatedRemembered;
            Object scaleRemembered = r2.a_2.d(composer, false, -1032021945);
            // alpha is the fade target: it stays 1.0 once imageShown is true and is set to 0.0
            // below otherwise.
            float alpha = 1.0F;
            if (scaleRemembered == empty) {
                scaleRemembered = R.d_2.N(1.0F);
                composer.c0(scaleRemembered);
            }
            MutableFloatState imageScale = (MutableFloatState) scaleRemembered;
            Object messageRemembered = r2.a_2.d(composer, false, -1032019038);
            if (messageRemembered == empty) {
                messageRemembered = R.d_2.P("", policy);
                composer.c0(messageRemembered);
            }
            MutableState loadMessage = (MutableState) messageRemembered;
            composer.q(false);
            String pageId = page.id;
            Context context = this.context;
            VelvaVioViewModel velvaVioViewModel = this.viewModel;
            MutableIntState quality = this.qualityValue;
            // Loads the page bitmap whenever the page id changes
            R.d_2.e(composer, new PageImageLoader(velvaVioViewModel, page, imageState, imageScale, quality, context, loadMessage, null), pageId);
            d0.l_2 modifier = d0.l_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            // NaN leaves the width unspecified, so only the height is fixed to imageHeight and
            // every page box has the same height.
            d0.o_2 sized = androidx.compose.foundation.layout.c_2.a(fillElement, Float.NaN, this.imageHeight);
            long primary = ua.AppColors.primary;
            d0.o_2 boxModifier = androidx.compose.foundation.a_2.a(sized, primary, M_2.a);
            d0.g_2 center = d0.b_2.e;
            L_2 measurePolicy = B.r_2.e(center, false);
            int keyHash = composer.P;
            k0_2 localMap = composer.n();
            d0.o_2 materialized = d0.a_2.d(composer, boxModifier);
            C0.j.g.getClass();
            C0.n_2 nodeConstructor = C0.i_2.b;
            // The page box node is emitted only when composer.a is an R.e_2; otherwise R.d_2.K()
            // runs and, should it return, throw null raises NullPointerException.
            boolean validApplier = composer.a instanceof R.e_2;
            if (!validApplier) {
                R.d_2.K();
                throw null;
            }
            // Emits the layout node of the page box
            composer.W();
            // composer.m(nodeConstructor) runs when composer.O is true and composer.f0()
            // otherwise; the measure policy, local map, key hash and modifier are then written in
            // that order.
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.f0();
            }
            C0.h setMeasurePolicy = C0.i_2.e;
            R.d_2.W(composer, setMeasurePolicy, measurePolicy);
            C0.h setLocalMap = C0.i_2.d;
            R.d_2.W(composer, setLocalMap, localMap);
            C0.h setKeyHash = C0.i_2.f;
            // The key hash is written only when composer.O is true or the stored value differs
            // from keyHash.
            if (composer.O || !Ta.Intrinsics.areEqual(composer.I(), keyHash)) {
                g8.h.r(keyHash, composer, keyHash, setKeyHash);
            }
            C0.h setModifier = C0.i_2.c;
            R.d_2.W(composer, setModifier, materialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            composer.S(375506788);
            Object shownRemembered = composer.I();
            // imageShown starts false and is set true the first time a non-recycled bitmap is
            // drawn; nothing here sets it back, so a later null bitmap keeps the target alpha at
            // 1.0.
            if (shownRemembered == empty) {
                shownRemembered = R.d_2.P(Boolean.FALSE, policy);
                composer.c0(shownRemembered);
            }
            MutableState imageShown = (MutableState) shownRemembered;
            composer.q(false);
            if (!(Boolean) imageShown.getValue()) {
                alpha = 0.0F;
            }
            composer.S(1125598679);
            boolean thresholdChanged = composer.d(0.01F);
            Object specRemembered = composer.I();
            // The spec is stored once and rebuilt only when composer.d reports the 0.01 argument
            // as changed.
            if (thresholdChanged || specRemembered == empty) {
                specRemembered = w.d_2.i(0.0F, 0.01F, 3);
                composer.c0(specRemembered);
            }
            U_2 animationSpec = (U_2) specRemembered;
            composer.q(false);
            // The composition in which a bitmap first arrives still reads imageShown as false, so
            // the target is 0.0. Setting imageShown below makes the next composition target 1.0,
            // and the bitmap's graphics layer reads imageAlpha.
            final State imageAlpha = w.g_2.b(alpha, s0_2.a, animationSpec, 0.01F, "imageAlpha", null, composer, 24576, 0);
            Bitmap bitmap = (Bitmap) imageState.getValue();
            composer.S(375517422);
            Fa.Unit imageShownResult;
            // A null bitmap leaves imageShownResult null, so a label is shown. A recycled bitmap
            // sets it to unit without drawing, leaving only the box background and no label. Any
            // other bitmap is drawn.
            if (bitmap == null) {
                imageShownResult = null;
            } else {
                composer.S(375519457);
                if (!bitmap.isRecycled()) {
                    imageShown.setValue(Boolean.TRUE);
                    d0.o_2 scaled = androidx.compose.foundation.layout.a_2.b(fillElement, imageScale.getFloatValue());
                    composer.S(-725176777);
                    boolean alphaChanged = composer.g(imageAlpha);
                    Object layerRemembered = composer.I();
                    // The layer block is rebuilt only when the imageAlpha state object itself
                    // changes, not on each alpha value.
                    if (alphaChanged || layerRemembered == empty) {
                        layerRemembered = new da.s_2(imageAlpha, 5);
                        composer.c0(layerRemembered);
                    }
                    Sa.Function1 layerBlock = (Sa.Function1) layerRemembered;
                    composer.q(false);
                    d0.o_2 layered = androidx.compose.ui.graphics.a_2.a(scaled, layerBlock);
                    L3.c_2.c(new k0.g_2(bitmap), null, layered, null, composer, 56, 248);
                }
                composer.q(false);
                imageShownResult = unit;
            }
            composer.q(false);
            composer.S(375518813);
            d0.g_2 topStart = d0.b_2.a;
            // With no bitmap, an empty loadMessage shows the fixed string resource centred, and a
            // non-empty one shows the message text inside an extra box padded by 24.
            if (imageShownResult == null) {
                if (((String) loadMessage.getValue()).length() == 0) {
                    composer.S(-1005318260);
                    d0.o_2 aligned = boxScope.a(modifier, center);
                    long secondary = ua.AppColors.secondary;
                    float corner = 8;
                    d0.o_2 label = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(aligned, secondary,
                            H.e_2.a(corner)), 16, corner);
                    A6.b_2.h(yb.b_2.I(2131755589, composer), label, 0, primary, 0, false, composer, 0, 52);
                    composer.q(false);
                } else {
                    composer.S(-1004620977);
                    d0.o_2 padded = androidx.compose.foundation.layout.a_2.f(modifier, 24);
                    L_2 innerPolicy = B.r_2.e(topStart, false);
                    int innerKeyHash = composer.P;
                    k0_2 innerLocalMap = composer.n();
                    d0.o_2 innerMaterialized = d0.a_2.d(composer, padded);
                    if (!validApplier) {
                        R.d_2.K();
                        throw null;
                    }
                    composer.W();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.f0();
                    }
                    R.d_2.W(composer, setMeasurePolicy, innerPolicy);
                    R.d_2.W(composer, setLocalMap, innerLocalMap);
                    if (composer.O || !Ta.Intrinsics.areEqual(composer.I(), innerKeyHash)) {
                        g8.h.r(innerKeyHash, composer, innerKeyHash, setKeyHash);
                    }
                    R.d_2.W(composer, setModifier, innerMaterialized);
                    d0.o_2 aligned = boxScope.a(modifier, center);
                    long secondary = ua.AppColors.secondary;
                    float corner = 8;
                    d0.o_2 label = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(aligned, secondary,
                            H.e_2.a(corner)), 16, corner);
                    A6.b_2.h((String) loadMessage.getValue(), label, 0, primary, 0, false, composer, 0, 52);
                    // composer.q(true) matches the node emitted with composer.W() for the extra
                    // box, before the branch group closes.
                    composer.q(true);
                    composer.q(false);
                }
            }
            composer.q(false);
            composer.S(375596377);
            State searchResults = this.searchResults;
            boolean hasResults = !((List) searchResults.getValue()).isEmpty();
            int pageIndex = page.index;
            // page.index, not the lazy-list index, is looked up; contains boxes it as an Integer,
            // so the results must hold Integer values to match, and a page bitmap must already
            // exist.
            if (hasResults && ((List) searchResults.getValue()).contains(pageIndex) && (Bitmap) imageState.getValue() != null) {
                Bitmap current = (Bitmap) imageState.getValue();
                // Keyed on the current bitmap: when imageState holds a new one, the previous
                // JobCanceler is disposed, cancelling its job, and a new BitmapLoadEffect runs
                // with searchResultImage as its last state.
                R.d_2.c(current, new BitmapLoadEffect((ib.e_2) scope, imageState, this.viewModel, context, this.searchQuery, searchResultImage), composer);
                Bitmap searchBitmap = (Bitmap) searchResultImage.getValue();
                composer.S(375619288);
                Fa.Unit searchResult;
                // Until searchResultImage holds a bitmap a placeholder label is shown; the overlay
                // uses the same imageScale as the page image.
                if (searchBitmap == null) {
                    searchResult = null;
                } else {
                    d0.o_2 scaled = androidx.compose.foundation.layout.a_2.b(fillElement, imageScale.getFloatValue());
                    L3.c_2.c(new k0.g_2(searchBitmap), null, scaled, null, composer, 56, 248);
                    searchResult = unit;
                }
                composer.q(false);
                if (searchResult == null) {
                    d0.o_2 aligned = boxScope.a(modifier, center);
                    long secondary = ua.AppColors.secondary;
                    float corner = 8;
                    d0.o_2 label = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(aligned, secondary,
                            H.e_2.a(corner)), 16, corner);
                    A6.b_2.h(yb.b_2.I(2131755584, composer), label, 0, primary, 0, false, composer, 0, 52);
                }
            }
            composer.q(false);
            composer.S(375661856);
            if ((Boolean) this.showTranslate.getValue() && (Bitmap) imageState.getValue() != null) {
                Bitmap current = (Bitmap) imageState.getValue();
                // TranslationEffect receives translateTextValue and translatedImage as its last
                // two states and, like the search overlay, is keyed on the current bitmap.
                R.d_2.c(current, new TranslationEffect((ib.e_2) scope, imageState, this.viewModel, this.translateTextValue, translatedImage), composer);
                Bitmap translated = (Bitmap) translatedImage.getValue();
                composer.S(375682716);
                Fa.Unit translateResult;
                if (translated == null) {
                    translateResult = null;
                } else {
                    d0.o_2 scaled = androidx.compose.foundation.layout.a_2.b(fillElement, imageScale.getFloatValue());
                    L3.c_2.c(new k0.g_2(translated), null, scaled, null, composer, 56, 248);
                    d0.o_2 iconSize = androidx.compose.foundation.layout.c_2.i(80);
                    float corner = 8;
                    float zero = 0;
                    // Only the first corner argument of this shape is 8, the other three 0; the
                    // same shape outlines the 80-size icon box with a 1-wide secondary border.
                    d0.o_2 iconBackground = androidx.compose.foundation.a_2.a(iconSize, primary, H.e_2.b(corner, zero, zero, zero));
                    long secondary = ua.AppColors.secondary;
                    H.d_2 borderShape = H.e_2.b(corner, zero, zero, zero);
                    d0.o_2 iconModifier = boxScope.a(androidx.compose.foundation.layout.a_2.f(J3.i_2.m(iconBackground, 1, new k0.U_2(secondary), borderShape),
                            corner), d0.b_2.G);
                    L3.c_2.b(u0.c_2.v(2131165436, composer, 0), yb.b_2.I(2131755587, composer), iconModifier, null, null, 0.0F, null, composer, 8,
                            120);
                    translateResult = unit;
                }
                composer.q(false);
                // Placeholder label while translatedImage is still null.
                if (translateResult == null) {
                    d0.o_2 aligned = boxScope.a(modifier, center);
                    long secondary = ua.AppColors.secondary;
                    float corner = 8;
                    d0.o_2 label = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(aligned, secondary,
                            H.e_2.a(corner)), 16, corner);
                    A6.b_2.h(yb.b_2.I(2131755608, composer), label, 0, primary, 0, false, composer, 0, 52);
                }
            }
            composer.q(false);
            composer.S(375754138);
            // Page number label, shown only when there is more than one page
            if (((List) this.allPages.getValue()).size() > 1) {
                d0.o_2 aligned = boxScope.a(modifier, topStart);
                long secondary = ua.AppColors.secondary;
                float zero = 0;
                d0.o_2 label = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(aligned, secondary,
                        H.e_2.b(zero, zero, 8, zero)), 4);
                // Numbers from 1 using page.index, e.g. index 0 shows 1.
                A6.b_2.h(yb.b_2.J(2131755603, new Object[]{pageIndex + 1}, composer), label, 0, primary, 0, false, composer, 0, 52);
            }
            composer.q(false);
            // Matches the page box node emitted with composer.W() above.
            composer.q(true);
            composer.S(-1031655908);
            Object cleanupRemembered = composer.I();
            if (cleanupRemembered == empty) {
                cleanupRemembered = new q3.f_2(1, searchResultImage, translatedImage);
                composer.c0(cleanupRemembered);
            }
            Sa.Function1 cleanup = (Sa.Function1) cleanupRemembered;
            composer.q(false);
            // Keyed on page.id, so it restarts when this slot shows a different page; its block is
            // built once and holds searchResultImage and translatedImage.
            R.d_2.c(page.id, cleanup, composer);
            composer.q(false);
        }
        return unit;
    }
}
