/*
 * Every kind value, including those routed to default, runs the same three steps, so kind never
 * changes the outcome. First selectedItem receives the item, then bitmapState receives the bitmap
 * from the ImageResult now in imageState, and DialogStates.show is called on dialogState last.
 * Because the selection and bitmap are written before the dialog state changes, anything observing
 * the dialog sees them already updated.
 */
package app.manual.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import dialogs.DialogStates;

import images.ImageResult;

import items.ManualItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Selects a manual, copies the current bitmap and shows the dialog. */
public final class BitmapStateUpdater implements Function0 {
    /**
     * This is switched on in invoke, but each of the five branches is a copy of the others, so
     * editing one branch alters only that kind.
     */
    public final int kind;
    public final ManualItem item;
    public final MutableState selectedItem;
    /**
     * Read when invoke runs, not at construction, so the bitmap reflects whatever result is
     * present when the callback fires.
     */
    public final MutableState imageState;
    /**
     * Always overwritten on invoke, even with null, so an earlier bitmap does not survive a call
     * made while imageState is empty.
     */
    public final MutableState bitmapState;
    public final MutableState dialogState;

    public BitmapStateUpdater(ManualItem manualItem, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.item = manualItem;
        this.selectedItem = mutableState;
        this.imageState = mutableState2;
        this.bitmapState = mutableState3;
        this.dialogState = mutableState4;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap;
        switch (this.kind) {
            case 0:
                this.selectedItem.setValue(this.item);
                // The value is cast to ImageResult. A state holding another type throws here,
                // after selectedItem is already set but before any dialog change.
                ImageResult imageResult = (ImageResult) this.imageState.getValue();
                MutableState mutableState = this.bitmapState;
                // For example, if imageState holds null, bitmapState becomes null and the dialog
                // is still shown.
                if (imageResult != null) {
                    bitmap = imageResult.bitmap;
                } else {
                    bitmap = null;
                }
                mutableState.setValue(bitmap);
                DialogStates.show(this.dialogState);
                return Unit.INSTANCE;
            case 1:
                this.selectedItem.setValue(this.item);
                ImageResult imageResult2 = (ImageResult) this.imageState.getValue();
                MutableState mutableState2 = this.bitmapState;
                if (imageResult2 != null) {
                    bitmap = imageResult2.bitmap;
                } else {
                    bitmap = null;
                }
                mutableState2.setValue(bitmap);
                DialogStates.show(this.dialogState);
                return Unit.INSTANCE;
            case 2:
                this.selectedItem.setValue(this.item);
                ImageResult imageResult3 = (ImageResult) this.imageState.getValue();
                MutableState mutableState3 = this.bitmapState;
                if (imageResult3 != null) {
                    bitmap = imageResult3.bitmap;
                } else {
                    bitmap = null;
                }
                mutableState3.setValue(bitmap);
                DialogStates.show(this.dialogState);
                return Unit.INSTANCE;
            case 3:
                this.selectedItem.setValue(this.item);
                ImageResult imageResult4 = (ImageResult) this.imageState.getValue();
                MutableState mutableState4 = this.bitmapState;
                if (imageResult4 != null) {
                    bitmap = imageResult4.bitmap;
                } else {
                    bitmap = null;
                }
                mutableState4.setValue(bitmap);
                DialogStates.show(this.dialogState);
                return Unit.INSTANCE;
            default:
                this.selectedItem.setValue(this.item);
                ImageResult imageResult5 = (ImageResult) this.imageState.getValue();
                MutableState mutableState5 = this.bitmapState;
                if (imageResult5 != null) {
                    bitmap = imageResult5.bitmap;
                } else {
                    bitmap = null;
                }
                mutableState5.setValue(bitmap);
                DialogStates.show(this.dialogState);
                return Unit.INSTANCE;
        }
    }
}
