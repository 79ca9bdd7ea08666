/*
 * Handles four settings links. Each call logs a named event through the view model and then either
 * shows a short toast (kind 0) or starts an activity from the stored context: kind 1 for email,
 * kind 2 for the terms page, and any other kind for the developer's store listing. The three
 * intent cases need the context to be an Activity. When it is not, the event is still logged,
 * nothing is opened, and A_2.a is returned as usual.
 */
package app.manuals.settings;

import Fa.A_2;

import Ga.w_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class LinkActionHandler implements Sa.a_2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final Context context;

    public LinkActionHandler(SettingsViewModel settingsViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                Ta.l_2.f(context, "$context");
                this.viewModel.logEvent.invoke("open_manual_of_use_event", w_2.a);
                // Duration 0 is Toast.LENGTH_SHORT; no activity is started for this kind.
                Toast.makeText(context, "coming soon...", 0).show();
                return A_2.a;
            }
            case 1: {
                Context context = this.context;
                Ta.l_2.f(context, "$context");
                this.viewModel.logEvent.invoke("contact_event", w_2.a);
                // The cast is guarded by instanceof, so a non-Activity context, such as an
                // application context, leaves activity null and skips the launch instead of
                // throwing.
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    // ACTION_SENDTO with a bare mailto: data URI restricts handlers to email apps.
                    // The recipient goes into EXTRA_EMAIL as a one-element array, with a fixed
                    // subject and an empty body.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", "Contact");
                    intent.putExtra("android.intent.extra.TEXT", "");
                    activity.startActivity(intent);
                }
                return A_2.a;
            }
            case 2: {
                Context context = this.context;
                Ta.l_2.f(context, "$context");
                this.viewModel.logEvent.invoke("terms_event", w_2.a);
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    // ACTION_VIEW on an https URI hands the address to whichever app handles web
                    // links.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://terms.example/"));
                    activity.startActivity(intent);
                }
                return A_2.a;
            }
            default: {
                Context context = this.context;
                Ta.l_2.f(context, "$context");
                this.viewModel.logEvent.invoke("other_apps_event", w_2.a);
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                    activity.startActivity(intent);
                }
                return A_2.a;
            }
        }
    }
}
