/*
 * Static helpers the activities call. Utils.initialize loads the string array into AppData.texts
 * and keeps the application context, and text, showToast and the dialogs depend on both, so
 * initialize or ensureInitialized has to run first. The class also keeps a weak reference to the
 * current activity for isClosing and a process-wide rewarded-ad flag. The purchase checks combine
 * LocalManuals records with marker files under files/manual_buy. The view animations fall back to
 * setting their final values at once when a view is not attached to a window.
 */
package app.manuales.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.manuales.core.data.LocalManuals;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.model.ManualItem;
import app.manuales.core.model.Marca;
import app.manuales.core.model.Moto;
import app.manuales.core.store.DateHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.pelnelia.manualesmotos.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helpers shared by the screens.
 */
public class Utils
{
    public static final String LOG_TAG = "ManualesMotos";

    /**
     * The application context rather than an activity, so toasts posted after an activity ends
     * still have a context.
     */
    private static Context appContext;
    /**
     * Weak, so a finished activity can still be collected; isClosing treats a cleared reference as
     * closing.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Process-wide: RewardCallback reads it through hasRewardedAd, and it changes only through
     * setRewardedAd.
     */
    private static boolean rewardedAd = false;

    // Loads the texts and remembers the application context
    public static void initialize(Context context)
    {
        appContext = context.getApplicationContext();
        String[] array = context.getResources().getStringArray(R.array.texts);
        // Copied into a mutable list; index i of the resource array is index i of AppData.texts.
        AppData.texts = new ArrayList<>(Arrays.asList(array));
    }

    // Loads the texts if nobody did yet (a screen started directly)
    public static void ensureInitialized(Context context)
    {
        // Any one of the three conditions reloads both, so the texts and the context are always
        // set together.
        if (AppData.texts == null || AppData.texts.isEmpty() || appContext == null)
            initialize(context);
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    // Text of the given index
    public static String text(int index)
    {
        return AppData.texts.get(index);
    }

    public static void runOnMain(Runnable runnable)
    {
        // On the main thread the runnable runs at once, before this returns; from any other thread
        // it is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void showToast(final String message)
    {
        runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                // Uses appContext, so it depends on initialize having run.
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // No analytics service: events go to the log
    public static void logEvent(String event)
    {
        Log.i(LOG_TAG, event);
    }

    public static void animateClick(final View view)
    {
        // Cancelling first makes a quick second tap restart from the current scale. The full pulse
        // lasts 160 ms: 80 ms down to 0.9, then 80 ms back to 1.
        view.animate().cancel();
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction(new Runnable()
        {
            @Override
            public void run()
            {
                view.animate().scaleX(1f).scaleY(1f).setDuration(80);
            }
        });
    }

    // Holds only while the key is the one activateSubscription derives for today
    public static boolean isSubscribed()
    {
        try
        {
            if (AppData.subscriptionKey == null || AppData.userId == null)
                return false;
            String today = DateHelper.getDate();
            if (today == null)
                return false;
            // The key counts only while it equals a_2.m of the user id followed by DateHelper's
            // current date. Once that date changes, the same stored key no longer matches. Any
            // exception reads as not subscribed.
            return AppData.subscriptionKey.equals(c.e.b.d.a_2.m(AppData.userId + today));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    // Free access given by the database (app-wide flag or user flag)
    public static boolean hasFreeAccess()
    {
        return AppData.freeAccess;
    }

    // True only after a rewarded ad earned its reward, until the manual is opened
    public static boolean hasRewardedAd()
    {
        return rewardedAd;
    }

    public static void setRewardedAd(boolean earned)
    {
        rewardedAd = earned;
    }

    public static File getPurchaseFile(Context context, ManualItem manual)
    {
        // Only builds the path files/manual_buy/<key>; no directory is created here.
        return new File(new File(context.getFilesDir(), "manual_buy"), LocalManuals.getKey(manual));
    }

    public static boolean isPurchased(Context context, ManualItem manual)
    {
        ManualItem stored = LocalManuals.find(context, LocalManuals.getKey(manual));
        if (stored != null && stored.isComprado())
            return true;
        // Either record is enough: the purchased flag in LocalManuals, or an existing marker file.
        return getPurchaseFile(context, manual).exists();
    }

    // The purchase records: stored manuals marked purchased, and files under files/manual_buy
    public static ArrayList<ManualItem> getPurchasedManuals(Context context)
    {
        ArrayList<ManualItem> purchased = new ArrayList<>();
        // Keys already added, so a marker file never adds a second copy of a manual.
        ArrayList<String> keys = new ArrayList<>();
        for (ManualItem manual : LocalManuals.getManuals(context))
        {
            if (manual.isComprado())
            {
                purchased.add(manual);
                keys.add(LocalManuals.getKey(manual));
            }
        }
        File[] files = new File(context.getFilesDir(), "manual_buy").listFiles();
        if (files != null)
        {
            // listFiles gives no fixed order; sorting makes the marker part of the list stable
            // across calls.
            Arrays.sort(files);
            for (File file : files)
            {
                if (keys.contains(file.getName()))
                    continue;
                // A marker whose key is not in AppData.brands, for example before the catalogue
                // loads, is skipped. Example: stored A purchased plus markers A and B gives [A,
                // B], with B taken from the catalogue.
                ManualItem manual = findInCatalogue(file.getName());
                if (manual != null)
                {
                    // Marks the shared catalogue object itself, so the flag is visible wherever
                    // that object is used.
                    manual.setComprado(true);
                    purchased.add(manual);
                    keys.add(file.getName());
                }
            }
        }
        return purchased;
    }

    // The catalogue manual stored under the given key, or null
    public static ManualItem findInCatalogue(String key)
    {
        // The first match in brand, moto, manual order wins; with no brands loaded the result is
        // null.
        for (Marca marca : AppData.brands)
            for (Moto moto : marca.getMotos())
                for (ManualItem manual : moto.getManuales())
                    if (LocalManuals.getKey(manual).equals(key))
                        return manual;
        return null;
    }

    // A user blocked in the database sees why and may not go on
    public static boolean isRestricted(Activity activity)
    {
        if (!AppData.userBlocked)
            return false;
        // The database message wins; a null or empty one falls back to the bundled text.
        String message = AppData.blockedMessage != null && !AppData.blockedMessage.isEmpty()
                ? AppData.blockedMessage : text(ScreenTexts.BLOCKED_MESSAGE);
        new MessageDialog(activity, true, R.raw.lottie_error, text(ScreenTexts.BLOCKED_TITLE), message,
                text(ScreenTexts.ACCEPT), R.drawable.ic_check, new MessageDialog.PositiveListener()
        {
            @Override
            public void onClick()
            {
            }
        });
        // True once the dialog is shown; callers are expected to stop what they were doing.
        return true;
    }

    public static void showLine(View view)
    {
        animateAlpha(view, 1f, 200);
    }

    public static void hideLine(View view)
    {
        animateAlpha(view, 0f, 200);
    }

    // A view outside a window is not animated: it takes the final alpha at once. A listener an
    // earlier animation of the view left on its animator is dropped.
    private static void animateAlpha(View view, float alpha, long duration)
    {
        view.animate().cancel();
        if (view.isAttachedToWindow())
            view.animate().setListener(null).alpha(alpha).setDuration(duration);
        else
            view.setAlpha(alpha);
    }

    public static void setStatusBarColor(Activity activity, int colorRes)
    {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled because
        // setStatusBarColor takes effect only with both in place.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getColor(colorRes));
    }

    public static void setupScreen(Activity activity)
    {
        // Screens can start here without any earlier setup, so the texts are loaded first.
        ensureInitialized(activity);
        Window window = activity.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setStatusBarColor(activity, R.color.colorPrimaryDark);
    }

    public static void setCurrentActivity(Activity activity)
    {
        ensureInitialized(activity);
        currentActivity = new WeakReference<>(activity);
    }

    public static boolean isClosing()
    {
        Activity activity = currentActivity.get();
        // A cleared weak reference counts as closing, as does a finishing or destroyed activity.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static String getContactEmail(Context context)
    {
        // The address from the database takes precedence; a null or empty value falls back to the
        // string resource.
        if (AppData.contactEmail != null && !AppData.contactEmail.isEmpty())
            return AppData.contactEmail;
        return context.getString(R.string.contact_email);
    }

    public static void sendEmail(Activity activity)
    {
        // SENDTO with a mailto URI lets only email apps answer; without one the catch shows a
        // toast.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + getContactEmail(activity)));
        intent.putExtra(Intent.EXTRA_SUBJECT, text(ScreenTexts.EMAIL_SUBJECT));
        try
        {
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            showToast(text(ScreenTexts.NO_EMAIL_APP));
        }
    }

    public static void fadeIn(View view)
    {
        view.animate().cancel();
        // A hidden view starts from transparent; a visible one fades from its current alpha.
        if (view.getVisibility() != View.VISIBLE)
        {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        animateAlpha(view, 1f, 300);
    }

    public static void fadeOut(View view)
    {
        animateAlpha(view, 0f, 300);
    }

    public static void signOut(Context context)
    {
        FirebaseAuth.getInstance().d();
        // Only the subscription key and the two login flags are reset; the user id, name, email
        // and photo stay in AppData.
        AppData.subscriptionKey = null;
        AppData.facebookLogin = false;
        AppData.googleLogin = false;
        logEvent("Cierre de sesión");
    }

    // Asks for a review; with askNever the second button stops further prompts
    public static void showReviewPrompt(final Activity activity, final boolean askNever)
    {
        // No dialog is built for an activity that is already finishing.
        if (activity.isFinishing())
            return;
        new MessageDialog(activity, true, R.raw.lottie_suscribe, text(ScreenTexts.REVIEW_TITLE),
                text(ScreenTexts.REVIEW_MESSAGE), text(ScreenTexts.REVIEW_RATE), R.drawable.ic_check,
                new MessageDialog.PositiveListener()
                {
                    @Override
                    public void onClick()
                    {
                        openStorePage(activity);
                    }
                }, text(askNever ? ScreenTexts.REVIEW_NEVER : ScreenTexts.REVIEW_LATER),
                R.drawable.ic_close,
                new MessageDialog.NegativeListener()
                {
                    @Override
                    public void onClick()
                    {
                        // Only the askNever variant stores the flag that stops prompts; "later"
                        // stores nothing, so the prompt can show again.
                        if (askNever)
                        {
                            SharedPreferences preferences = activity.getApplicationContext()
                                    .getSharedPreferences("0010", Context.MODE_PRIVATE);
                            preferences.edit().putBoolean("00105", true).apply();
                        }
                    }
                });
    }

    // The app's page in the store (the market app, else the web page)
    public static void openStorePage(Activity activity)
    {
        String packageName = activity.getPackageName();
        try
        {
            // The market scheme is tried first and the web page second; when no app handles
            // either, an error toast is shown.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException e)
        {
            try
            {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            catch (ActivityNotFoundException e2)
            {
                showToast(text(ScreenTexts.ERROR));
            }
        }
    }

    // Shows the floating buttons and their labels, one after another
    public static void showMenu(Activity activity, ArrayList<View> buttons, ArrayList<View> labels)
    {
        // 40 dp in pixels; for example, at density 2.0 the views rise from 80 px below.
        float shift = 40 * activity.getResources().getDisplayMetrics().density;
        for (int index = 0; index < buttons.size(); index++)
        {
            // Each pair starts 30 ms after the previous one, so the third begins at 60 ms. labels
            // must have at least as many entries as buttons.
            showMenuView(buttons.get(index), shift, index * 30L);
            showMenuView(labels.get(index), shift, index * 30L);
        }
    }

    private static void showMenuView(View view, float shift, long delay)
    {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        // A detached view is shown in its final state at once, with no animation.
        if (!view.isAttachedToWindow())
        {
            view.setAlpha(1f);
            view.setTranslationY(0f);
            return;
        }
        view.setAlpha(0f);
        view.setTranslationY(shift);
        view.animate().alpha(1f).translationY(0f).setStartDelay(delay).setDuration(150);
    }

    // Hides the floating buttons and their labels; they end GONE
    public static void hideMenu(ArrayList<View> buttons, ArrayList<View> labels)
    {
        for (View view : buttons)
            hideMenuView(view);
        for (View view : labels)
            hideMenuView(view);
    }

    private static void hideMenuView(final View view)
    {
        view.animate().cancel();
        // A view that is already hidden or detached becomes GONE immediately.
        if (view.getVisibility() != View.VISIBLE || !view.isAttachedToWindow())
        {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
            return;
        }
        view.animate().alpha(0f).translationY(0f).setStartDelay(0).setDuration(120)
                .withEndAction(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        view.setVisibility(View.GONE);
                        // Alpha goes back to 1, so the view is opaque when it is next made visible
                        // by other means.
                        view.setAlpha(1f);
                    }
                });
    }

    public static String getPrivacyText(Context context)
    {
        return context.getString(R.string.privacy_text);
    }
}
