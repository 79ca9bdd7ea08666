/*
 * Builds a message dialog from the dialog_message layout and shows it at the end of the
 * constructor. The short constructor passes a null negative text to the full one, which hides the
 * second button. Each button first dismisses the dialog and then calls its listener. present holds
 * the window setup and show step, and LoadingDialog uses it as well.
 */
package app.manuales.core.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnelia.manualesmotos.R;

/**
 * A message with an animation, a title and one or two buttons. It shows itself when built; a
 * button dismisses it and calls its listener.
 */
public class MessageDialog extends Dialog
{
    public interface PositiveListener
    {
        void onClick();
    }

    public interface NegativeListener
    {
        void onClick();
    }

    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;

    public MessageDialog(Activity activity, boolean cancelable, int lottieRaw, String title,
                         String message, String positiveText, int positiveIcon,
                         PositiveListener positiveListener)
    {
        // The negative listener is null here, which is allowed only because the negative button
        // stays hidden.
        this(activity, cancelable, lottieRaw, title, message, positiveText, positiveIcon,
                positiveListener, null, 0, null);
    }

    public MessageDialog(Activity activity, boolean cancelable, int lottieRaw, String title,
                         String message, String positiveText, int positiveIcon,
                         PositiveListener positiveListener, String negativeText, int negativeIcon,
                         NegativeListener negativeListener)
    {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        // When cancelable is false, neither the back key nor a touch outside closes the dialog;
        // only its buttons do.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        LottieAnimationView animationView = findViewById(R.id.DialogMessageAnimation);
        titleView = findViewById(R.id.DialogMessageTitle);
        messageView = findViewById(R.id.DialogMessageText);
        positiveButton = findViewById(R.id.DialogMessageBtPositive);
        negativeButton = findViewById(R.id.DialogMessageBtNegative);

        animationView.setAnimation(lottieRaw);
        titleView.setText(title);
        messageView.setText(message);

        setButton(positiveButton, positiveText, positiveIcon);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is already dismissed when the listener runs. positiveListener must
                // not be null, because a click calls it without a check.
                dismiss();
                positiveListener.onClick();
            }
        });

        // A null negativeText hides the button. When a text is given, negativeListener must be
        // non-null, because a click calls it without a check.
        if (negativeText == null)
            negativeButton.setVisibility(View.GONE);
        else
        {
            setButton(negativeButton, negativeText, negativeIcon);
            negativeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                    negativeListener.onClick();
                }
            });
        }

        // Shown last, after the views and listeners are set.
        present(this, activity);
    }

    // Full-width on a transparent window, shown unless its screen is closing (LoadingDialog too)
    static void present(Dialog dialog, Activity activity)
    {
        // The window's background and layout are set before show; the dialog spans the full width
        // and takes the height of its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Showing is skipped while the activity is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed())
            dialog.show();
    }

    private static void setButton(Button button, String text, int icon)
    {
        button.setText(text);
        // The icon goes on the start side of the button; an icon id of 0 puts no drawable there.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
    }
}
