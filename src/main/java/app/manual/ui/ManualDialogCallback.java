/*
 * Handles the results of the ad-gated open in ManualActionHandler and, in a third variant,
 * refreshes a count and its text. Variants 0 and 1 receive a Boolean: true navigates to an
 * OpenManualRoute for the manual's id, and false writes a string resource into snackbarMessage.
 * Variant 2, built by the second constructor, reuses navigateTo as an int state and currentManual
 * as a text state.
 */
package app.manual.ui;

import functions.Function1;
import intrinsics.Intrinsics;
import items.ManualItem;
import kotlincore.UnitValue;
import navigation.OpenManualRoute;
import runtime.MutableIntState;
import runtime.MutableState;

import android.content.Context;

public final class ManualDialogCallback implements Function1 {

    /**
     * Selects the branch in invoke; 0 and 1 are passed in by the caller, and 2 is set by the
     * second constructor.
     */
    public final int caseIndex;
    public final Object navigateTo;
    public final Object currentManual;
    public final Context context;
    public final MutableState snackbarMessage;

    public ManualDialogCallback(Function1 function1, ManualItem manualItem, Context context, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.navigateTo = function1;
        this.currentManual = manualItem;
        this.context = context;
        this.snackbarMessage = mutableState;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Any value other than 0 or 1 runs caseRefreshCount, whose casts only fit the fields set
        // by the second constructor.
        switch (caseIndex) {
            case 0:
                return caseAdShown(obj);

            case 1:
                return caseAdFailed(obj);

            default:
                return caseRefreshCount(obj);
        }
    }

    /**
     * obj must be a non-null Boolean, because unboxing a null throws a NullPointerException.
     */
    private Object caseAdShown(Object obj) {
        boolean booleanValue = (Boolean) obj;
        Function1 navigateTo = (Function1) this.navigateTo;
        Intrinsics.checkNotNullParameter(navigateTo, "$navigateTo");
        ManualItem currentManual = (ManualItem) this.currentManual;
        Intrinsics.checkNotNullParameter(currentManual, "$currentManual");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableState snackbarMessage = this.snackbarMessage;
        Intrinsics.checkNotNullParameter(snackbarMessage, "$snackbarMessage$delegate");
        if (booleanValue) {
            navigateTo.invoke(new OpenManualRoute(currentManual.manual.id));
        } else {
            snackbarMessage.setValue(context.getString(2131755338));
        }
        return UnitValue.INSTANCE;
    }

    private Object caseAdFailed(Object obj) {
        boolean booleanValue = (Boolean) obj;
        Function1 navigateTo = (Function1) this.navigateTo;
        Intrinsics.checkNotNullParameter(navigateTo, "$navigateTo");
        ManualItem currentManual = (ManualItem) this.currentManual;
        Intrinsics.checkNotNullParameter(currentManual, "$currentManual");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableState snackbarMessage = this.snackbarMessage;
        Intrinsics.checkNotNullParameter(snackbarMessage, "$snackbarMessage$delegate");
        if (booleanValue) {
            navigateTo.invoke(new OpenManualRoute(currentManual.manual.id));
        } else {
            // Same as caseAdShown, except for the string resource posted on false.
            snackbarMessage.setValue(context.getString(2131755337));
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Sets snackbarMessage to false, stores the count, then picks the text. A count of 0 gives a
     * fixed string; any other value gives a formatted string with the count as its argument, so 5
     * is passed into the format.
     */
    private Object caseRefreshCount(Object arg) {
        Integer count = (Integer) arg;
        int newCount = count;
        Boolean allowed = Boolean.FALSE;
        snackbarMessage.setValue(allowed);

        ((MutableIntState) navigateTo).setIntValue(newCount);

        String text;
        if (newCount == 0) {
            text = context.getString(2131755502);
        } else {
            text = context.getString(2131755507, count);
        }

        ((MutableState) currentManual).setValue(text);
        return UnitValue.INSTANCE;
    }

    /**
     * caseIndex is fixed at 2 here; the int state goes into navigateTo and the text state into
     * currentManual.
     */
    public ManualDialogCallback(Context context, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2) {
        this.caseIndex = 2;
        this.context = context;
        this.snackbarMessage = mutableState;
        this.navigateTo = mutableIntState;
        this.currentManual = mutableState2;
    }
}
