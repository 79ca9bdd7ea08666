/*
 * Launches one outside screen chosen by kind, always from the stored Context and only when that
 * Context is an Activity; otherwise the branch does nothing and still returns the unit value.
 * Kinds 0 and 1 open the same web page, and kind 2 opens this app's system details settings. Kinds
 * 3 to 5 compose an e-mail to one fixed address with a subject per kind, and any other kind opens
 * the store's subscription page.
 */
package app.manual.actions;

import Fa.A_2;

import Ta.l_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ExternalIntentAction implements Sa.a_2 {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 5, including a negative one,
     * falls to the default branch.
     */
    public final int kind;
    public final Context context;

    public ExternalIntentAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        A_2 unitValue = A_2.a;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                l_2.f(context, "$context");
                // Starting an Activity from a Context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, so this branch skips the launch instead.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://site.example/"));
                    // If no installed app handles the VIEW intent, startActivity throws
                    // ActivityNotFoundException, and nothing here catches it.
                    activity.startActivity(intent);
                }
                return unitValue;
            case 1:
                l_2.f(context, "$context");
                Activity activity2 = context instanceof Activity ? (Activity) context : null;
                if (activity2 != null) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://site.example/"));
                    activity2.startActivity(intent2);
                }
                return unitValue;
            case 2:
                l_2.f(context, "$context");
                Activity activity3 = context instanceof Activity ? (Activity) context : null;
                if (activity3 != null) {
                    Intent intent3 = new Intent();
                    intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts builds a package: URI from this app's own package name, and
                    // the settings action uses it to pick whose details page opens.
                    intent3.setData(Uri.fromParts("package", context.getPackageName(), null));
                    activity3.startActivity(intent3);
                }
                return unitValue;
            case 3:
                l_2.f(context, "$context");
                Activity activity4 = context instanceof Activity ? (Activity) context : null;
                if (activity4 != null) {
                    Intent intent4 = new Intent("android.intent.action.SENDTO");
                    // SENDTO with a bare mailto: URI matches only e-mail apps, and the recipient
                    // list goes in EXTRA_EMAIL as a String array.
                    intent4.setData(Uri.parse("mailto:"));
                    intent4.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                    intent4.putExtra("android.intent.extra.SUBJECT", "More information about manual");
                    intent4.putExtra("android.intent.extra.TEXT", "");
                    // A chooser always shows the picker, titled by this kind's string resource,
                    // instead of using a saved default app.
                    activity4.startActivity(Intent.createChooser(intent4, context.getString(2131755449)));
                }
                return unitValue;
            case 4:
                l_2.f(context, "$context");
                Activity activity5 = context instanceof Activity ? (Activity) context : null;
                if (activity5 != null) {
                    Intent intent5 = new Intent("android.intent.action.SENDTO");
                    intent5.setData(Uri.parse("mailto:"));
                    intent5.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                    intent5.putExtra("android.intent.extra.SUBJECT", "Report manual");
                    intent5.putExtra("android.intent.extra.TEXT", "");
                    // Only the subject and the chooser title differ from kind 3.
                    activity5.startActivity(Intent.createChooser(intent5, context.getString(2131755333)));
                }
                return unitValue;
            case 5:
                l_2.f(context, "$context");
                Activity activity6 = context instanceof Activity ? (Activity) context : null;
                if (activity6 != null) {
                    Intent intent6 = new Intent("android.intent.action.SENDTO");
                    intent6.setData(Uri.parse("mailto:"));
                    intent6.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                    intent6.putExtra("android.intent.extra.SUBJECT", "Request model");
                    intent6.putExtra("android.intent.extra.TEXT", "");
                    // Kind 5 likewise differs from kind 3 only in its subject and chooser title.
                    activity6.startActivity(Intent.createChooser(intent6, context.getString(2131755506)));
                }
                return unitValue;
            default:
                l_2.f(context, "$context");
                Activity activity7 = context instanceof Activity ? (Activity) context : null;
                if (activity7 != null) {
                    Intent intent7 = new Intent("android.intent.action.VIEW");
                    // The default branch also catches unexpected kinds, so a wrong kind opens the
                    // subscriptions page instead of failing.
                    intent7.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                    activity7.startActivity(intent7);
                }
                return unitValue;
        }
    }
}
