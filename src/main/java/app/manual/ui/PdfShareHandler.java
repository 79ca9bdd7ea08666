/*
 * Both variants first close the dialog by setting its state to false. Kind 0 takes a File and,
 * when the Context is an Activity, opens a chooser with a send intent for it. If the Context is
 * not an Activity, or building the URI or intent throws, it posts a failure string instead. Any
 * other kind takes a Boolean and posts a message only when it is false.
 */
package app.manual.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback run when a PDF download or load finishes: closes the dialog and
 * either shares the file or posts a snackbar message. {@code kind} selects the variant.
 */
public final class PdfShareHandler implements Function1 {
    public final int kind;
    public final Context context;
    public final MutableState dialogState;
    public final MutableState snackbarMessage;

    public PdfShareHandler(Context context, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.context = context;
        this.dialogState = mutableState;
        this.snackbarMessage = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity;
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                Context context = this.context;
                MutableState mutableState = this.dialogState;
                MutableState mutableState2 = this.snackbarMessage;
                mutableState.setValue(Boolean.FALSE);
                Intent intent = null;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    // Any exception while building the URI or intent is swallowed and leaves
                    // intent null, which leads to the failure message below.
                    try {
                        Uri uri = FileProvider.d(context, file);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("application/pdf");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        // Grants the receiving app read access to the content URI; without it, the
                        // chosen app cannot open the file.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent = shareIntent;
                    } catch (Exception unused) {
                    }
                    if (intent != null) {
                        activity.startActivity(Intent.createChooser(intent, context.getString(2131755334)));
                    } else {
                        mutableState2.setValue(context.getString(2131755335));
                    }
                } else {
                    mutableState2.setValue(context.getString(2131755335));
                }
                return Unit.INSTANCE;
            default:
                // The argument must be a Boolean. A null or another type fails here, before any
                // state has changed.
                boolean loaded = ((Boolean) obj).booleanValue();
                Context context2 = this.context;
                MutableState mutableState3 = this.dialogState;
                MutableState mutableState4 = this.snackbarMessage;
                mutableState3.setValue(Boolean.FALSE);
                // True only closes the dialog, while false closes it and also posts the message.
                if (!loaded) {
                    mutableState4.setValue(context2.getString(2131755534));
                }
                return Unit.INSTANCE;
        }
    }
}
