/*
 * Builds a progress dialog from the dialog_loading layout, fills its animation, title and message,
 * and shows itself at the end of the constructor. With no CancelListener the cancel button is
 * hidden and the dialog cannot be cancelled. With one, the button and the back key both cancel the
 * dialog, which calls onCancel. Callers never call show themselves, and later message changes go
 * through setMessage.
 */
package app.manuales.core.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnelia.manualesmotos.R;

/**
 * A progress message with an animation and, when a CancelListener is given, a cancel button.
 * It shows itself when built; setMessage and dismiss may be called from any thread.
 */
public class LoadingDialog extends Dialog
{
    public interface CancelListener
    {
        void onCancel();
    }

    public final Activity activity;
    public final CancelListener cancelListener;
    public TextView titleView;
    public TextView messageView;
    public Button cancelButton;

    public LoadingDialog(Activity activity, CancelListener cancelListener, int lottieRaw,
                         String title, String message)
    {
        super(activity);
        this.activity = activity;
        this.cancelListener = cancelListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);

        LottieAnimationView animationView = findViewById(R.id.DialogLoadingAnimation);
        titleView = findViewById(R.id.DialogLoadingTitle);
        messageView = findViewById(R.id.DialogLoadingText);
        cancelButton = findViewById(R.id.DialogLoadingBtCancel);

        animationView.setAnimation(lottieRaw);
        titleView.setText(title);
        messageView.setText(message);

        // A null listener gives a dialog that only code can close, through dismiss.
        if (cancelListener == null)
        {
            cancelButton.setVisibility(View.GONE);
            super.setCancelable(false);
        }
        else
        {
            cancelButton.setText(Utils.text(ScreenTexts.CANCEL));
            cancelButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close, 0, 0, 0);
            cancelButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // cancel is called rather than dismiss, so the OnCancelListener below runs and
                    // tells the caller.
                    cancel();
                }
            });
            super.setCancelable(true);
            // The back key cancels the dialog, but a touch outside it does not.
            setCanceledOnTouchOutside(false);
            setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    cancelListener.onCancel();
                }
            });
        }

        // Shown last, after every view is filled; it is skipped while the activity is finishing or
        // destroyed.
        MessageDialog.present(this, activity);
    }

    public void setMessage(final String message)
    {
        Utils.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                // Sets the text on the view found in the constructor.
                messageView.setText(message);
            }
        });
    }

    // A download may end after the screen is gone
    @Override
    public void dismiss()
    {
        // Without this check, dismissing after the activity is destroyed would act on a window
        // that no longer exists.
        if (!activity.isDestroyed())
            super.dismiss();
    }
}
