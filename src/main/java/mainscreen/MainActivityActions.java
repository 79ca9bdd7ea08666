/*
 * Binds one main-screen action to a no-argument callback, chosen by kind and run against the held
 * activity, returning unit. The actions start the billing connection, open an external store page
 * and exit, exit, stop loading work and exit, sign out to the start screen, reload, or, for any
 * other kind, call MainActivity.performAction.
 */
package mainscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelnelia.manualesapp.ui.compose.activity.main.MainActivity;
import com.pelnelia.manualesapp.ui.compose.activity.start.StartActivity;

import data.DataManager;

import db.x0_2;

public final class MainActivityActions implements Sa.a_2 {
    public final MainActivity activity;
    /**
     * 0 to 5 pick a named action; any other value runs the default branch.
     */
    public final int kind;

    public MainActivityActions(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Fa.A_2 unit = Fa.A_2.a;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                Ta.l_2.f(mainActivity, "this$0");
                mainActivity.getViewModel().billingUseCase.startConnection();
                return unit;
            case 1:
                Ta.l_2.f(mainActivity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.manualesmotos"));
                mainActivity.startActivity(intent);
                // finishAffinity closes this task's activities after the view intent is sent, so
                // the app exits while the store page opens.
                mainActivity.finishAffinity();
                return unit;
            case 2:
                Ta.l_2.f(mainActivity, "this$0");
                mainActivity.finishAffinity();
                return unit;
            case 3:
                Ta.l_2.f(mainActivity, "this$0");
                // Stop running work and clear the shown state before leaving
                DataManager viewModel = mainActivity.getViewModel();
                x0_2 loadJob = viewModel.loadJob;
                // Each job may be null if it never started; both are cancelled before their
                // references are dropped so nothing keeps running.
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                x0_2 collectJob = viewModel.collectJob;
                if (collectJob != null) {
                    collectJob.cancel(null);
                }
                // Nulled after cancelling so later code sees no job and no pending item.
                viewModel.loadJob = null;
                viewModel.collectJob = null;
                viewModel.pendingItem = null;
                viewModel.statusLiveData.k(null);
                viewModel.progressLiveData.k(null);
                viewModel.resultLiveData.k(null);
                mainActivity.finishAffinity();
                return unit;
            case 4:
                Ta.l_2.f(mainActivity, "this$0");
                mainActivity.getViewModel().signOut.invoke();
                int companion = StartActivity.Companion;
                // The start screen is opened from the application context; finish then closes only
                // this activity, unlike the exit kinds that use finishAffinity.
                Context applicationContext = mainActivity.getApplicationContext();
                Ta.l_2.e(applicationContext, "getApplicationContext(...)");
                mainActivity.startActivity(new Intent(applicationContext, (Class<?>) StartActivity.class));
                mainActivity.finish();
                return unit;
            case 5:
                Ta.l_2.f(mainActivity, "this$0");
                mainActivity.getViewModel().reload.invoke();
                return unit;
            default:
                Ta.l_2.f(mainActivity, "this$0");
                MainActivity.performAction(mainActivity);
                return unit;
        }
    }
}
