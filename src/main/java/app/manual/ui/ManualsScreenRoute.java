/*
 * Captures every argument of ManualsScreenHost.ManualsScreen and, when invoked with a Composer and
 * an int, calls that screen again with the same values. The composer comes from the call, while
 * the int argument is unboxed but not used, so it must not be null.
 */
package app.manual.ui;

import functions.BinaryCallback;
import functions.Function0;
import functions.Function1;
import intrinsics.Intrinsics;
import kotlincore.UnitValue;
import runtime.ComposeUtils;
import runtime.Composer;
import screens.ManualsScreenHost;

public final class ManualsScreenRoute implements BinaryCallback {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String thumbnailPath;

    public final boolean showToolbar;
    public final boolean showBottomBar;
    public final boolean isWideLayout;
    public final boolean isLandscape;

    public final Function0 onBack;
    public final Function1 navigateTo;
    public final ManualsViewModel viewModel;

    /**
     * Flag words forwarded to ManualsScreen; only the first two go through updateChangedFlags.
     */
    public final int leadingFlags;
    public final int trailingFlags;
    public final int changedFlags;

    public ManualsScreenRoute(String str, String str2, String str3, String str4, boolean z10, boolean z11, boolean z12, boolean z13, Function0 function0, Function1 function1, ManualsViewModel manualsViewModel, int i, int i2, int i3) {
        this.title = str;
        this.subtitle = str2;
        this.imageUrl = str3;
        this.thumbnailPath = str4;
        this.showToolbar = z10;
        this.showBottomBar = z11;
        this.isWideLayout = z12;
        this.isLandscape = z13;
        this.onBack = function0;
        this.navigateTo = function1;
        this.viewModel = manualsViewModel;
        this.leadingFlags = i;
        this.trailingFlags = i2;
        this.changedFlags = i3;
    }

    @Override // functions.BinaryCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer wrappedComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        Intrinsics.checkNotNullParameter(this.onBack, "$onBack");
        Intrinsics.checkNotNullParameter(this.navigateTo, "$navigateTo");
        // leadingFlags gets its lowest bit set before updateChangedFlags, trailingFlags goes
        // through updateChangedFlags as is, and changedFlags is passed raw. For example, a
        // leadingFlags of 6 enters updateChangedFlags as 7.
        ManualsScreenHost.ManualsScreen(this.title, this.subtitle, this.imageUrl, this.thumbnailPath, this.showToolbar, this.showBottomBar, this.isWideLayout, this.isLandscape, this.onBack, this.navigateTo, this.viewModel, wrappedComposer, ComposeUtils.updateChangedFlags(this.leadingFlags | 1), ComposeUtils.updateChangedFlags(this.trailingFlags), this.changedFlags);
        return UnitValue.INSTANCE;
    }
}
