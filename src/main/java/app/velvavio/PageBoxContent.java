/*
 * Builds the zoomable container for the page list, with every handler sharing the scale and offset
 * states. Each composition remembers a transform handler, a transformable state that reaches it
 * indirectly, a graphics-layer block and a pointer-gesture handler. The modifiers are chained in
 * the order transformable, graphics layer, pointer input. The result goes to J3.k_2.d with the
 * list state, padding, arrangement and a PageListContent. Handlers that capture the
 * BoxWithConstraints scope are rebuilt when that scope is marked changed; the others are built
 * once.
 */
package app.velvavio;

import B.S_2;

import I.C0_2;

import R.MutableFloatState;
import R.MutableIntState;
import R.MutableState;
import R.State;
import R.T_2;

import android.content.Context;

import java.util.List;

/**
 * Content of the BoxWithConstraints that holds the pages. It adds transform and pointer gesture
 * handling plus a graphics layer driven by scale and offset, then lays the pages out in
 * a LazyColumn.
 */
public final class PageBoxContent implements Sa.Function3 {
    public final C.LazyListState lazyListState;
    public final MutableFloatState scale;
    public final MutableState offset;
    public final State pageCountList;
    public final float imageHeight;
    public final VelvaVioViewModel viewModel;
    public final MutableIntState qualityValue;
    public final Context context;
    public final State searchResults;
    public final MutableState searchQuery;
    public final MutableState showTranslate;
    public final MutableIntState translateTextValue;

    public PageBoxContent(C.LazyListState listState, MutableFloatState mutableFloatState, MutableState mutableState, MutableState state, float f, VelvaVioViewModel velvaVioViewModel, MutableIntState mutableIntState, Context context, MutableState state2, MutableState mutableState2, MutableState mutableState3, MutableIntState mutableIntState2) {
        this.lazyListState = listState;
        this.scale = mutableFloatState;
        this.offset = mutableState;
        this.pageCountList = state;
        this.imageHeight = f;
        this.viewModel = velvaVioViewModel;
        this.qualityValue = mutableIntState;
        this.context = context;
        this.searchResults = state2;
        this.searchQuery = mutableState2;
        this.showTranslate = mutableState3;
        this.translateTextValue = mutableIntState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.BoxWithConstraintsScope BoxWithConstraints = (B.BoxWithConstraintsScope) obj;
        R.q_2 composer = (R.q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Ta.Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // Bits 14 hold the scope's change mark; when the caller left them empty, 4 is set if
        // composer.g reports the scope as changed and 2 otherwise.
        if ((intValue & 14) == 0) {
            intValue |= composer.g(BoxWithConstraints) ? 4 : 2;
        }
        Fa.Unit unit = Fa.Unit.INSTANCE;
        // Mask 91 is 64+16+8+2+1 and 18 is 16+2, the unchanged-scope mark plus bit 16. For
        // example, caller bits 16 with an unchanged scope give 18, and then, if composer.y()
        // agrees, composer.N() runs instead of rebuilding the modifiers.
        if ((intValue & 91) == 18 && composer.y()) {
            composer.N();
        } else {
            composer.S(-2009149570);
            int scopeBits = intValue & 14;
            int scopeChanged = scopeBits == 4 ? 1 : 0;
            Object transformRemembered = composer.I();
            T_2 empty = R.m_2.a;
            MutableState offset = this.offset;
            MutableFloatState scale = this.scale;
            // TransformHandler captures the scope, so a new one is stored with composer.c0 when
            // the scope bits are 4 or composer.I() returns the R.m_2.a marker; otherwise the
            // stored one is reused.
            if (scopeChanged != 0 || transformRemembered == empty) {
                transformRemembered = new TransformHandler(BoxWithConstraints, scale, offset);
                composer.c0(transformRemembered);
            }
            Sa.Function3 onTransform = (Sa.Function3) transformRemembered;
            composer.q(false);
            MutableState latestTransform = R.d_2.S(onTransform, composer);
            Object stateRemembered = composer.I();
            // The z.u_2 state is created only once and reaches onTransform through
            // latestTransform, so a rebuilt TransformHandler does not need a new state object.
            if (stateRemembered == empty) {
                C0_2 transformLambda = new C0_2(latestTransform, 5);
                z.u_2 createdState = new z.u_2(transformLambda);
                composer.c0(createdState);
                stateRemembered = createdState;
            }
            z.u_2 transformState = (z.u_2) stateRemembered;
            d0.o_2 transformable = androidx.compose.foundation.gestures.b_2.b(androidx.compose.foundation.layout.c_2.b, transformState);
            composer.S(-2009122009);
            Object layerRemembered = composer.I();
            // The layer block captures only scale and offset, so it is built once.
            if (layerRemembered == empty) {
                layerRemembered = new R9.a_2(5, scale, offset);
                composer.c0(layerRemembered);
            }
            Sa.Function1 layerBlock = (Sa.Function1) layerRemembered;
            composer.q(false);
            d0.o_2 layered = androidx.compose.ui.graphics.a_2.a(transformable, layerBlock);
            composer.S(-2009111297);
            // Same test as scopeChanged, because the gesture handler also captures the scope.
            int gestureChanged = scopeBits == 4 ? 1 : 0;
            Object gestureRemembered = composer.I();
            if (gestureChanged != 0 || gestureRemembered == empty) {
                gestureRemembered = new PointerGestureHandler(BoxWithConstraints, scale, offset, null);
                composer.c0(gestureRemembered);
            }
            Sa.Function2 gestureBlock = (Sa.Function2) gestureRemembered;
            composer.q(false);
            // w.v_2.a receives Unit as its fixed key, so only a rebuilt gestureBlock differs
            // between compositions.
            d0.o_2 withGestures = w0.v_2.a(layered, unit, gestureBlock);
            State pageCountList = this.pageCountList;
            B.j verticalArrangement;
            // Items are spaced only when there is more than one page
            if (((List) pageCountList.getValue()).size() > 1) {
                verticalArrangement = new B.i_2(8);
            } else {
                verticalArrangement = B.l_2.d;
            }
            S_2 contentPadding = androidx.compose.foundation.layout.a_2.a(8);
            // Both casts require the states handed in to be MutableState instances at runtime; a
            // read-only State would throw ClassCastException here.
            MutableState pages = (MutableState) pageCountList;
            MutableState searchResults = (MutableState) this.searchResults;
            PageListContent pageListContent = new PageListContent(pages, this.imageHeight, this.viewModel, this.qualityValue, this.context, searchResults, this.searchQuery, this.showTranslate, this.translateTextValue);
            J3.k_2.d(withGestures, this.lazyListState, contentPadding, false, verticalArrangement, null, null, false, pageListContent, composer, 384, 232);
        }
        return unit;
    }
}
