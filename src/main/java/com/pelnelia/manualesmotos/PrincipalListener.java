/*
 * Receives the outcome of loading the app's data: success hands control to Principal, and failure
 * either waits for the network or lets the user retry or exit. retry starts a fresh loader thread
 * on the two database references with this listener attached, so each retry reports back here.
 * retryWhenOnline keeps one pending connectivity receiver in Principal.connectionReceiver,
 * unregisters it on the first connection and then retries.
 */
package com.pelnelia.manualesmotos;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.manuales.core.AppData;
import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;
import app.manuales.core.data.DataLoader;
import app.manuales.core.data.DataManager;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.network.ConnectionMonitor;

import shared.app.core.storage.StorageTask;

public class PrincipalListener implements StorageTask.Listener {
    public final Principal principal;

    public PrincipalListener(Principal principal) {
        this.principal = principal;
    }

    // The data is in AppData: the main content shows
    @Override
    public void onLoaded() {
        // Results can arrive after the screen has started closing, so they are dropped then.
        if (principal.isFinishing() || principal.isDestroyed())
            return;
        principal.onSubscriptionActive(false);
    }

    // Offline: only the downloaded manuals until the network is back; otherwise the user may
    // retry or leave
    @Override
    public void onError(String message) {
        if (principal.isFinishing() || principal.isDestroyed())
            return;
        if (!ConnectionMonitor.isConnected()) {
            principal.showNoSubscription();
            retryWhenOnline();
            return;
        }
        // With a connection, the loader's message is shown with two choices: retry, which reloads
        // through retry, or leave, which finishes Principal.
        new MessageDialog(principal, false, R.raw.lottie_error, Utils.text(ScreenTexts.LOAD_ERROR_TITLE),
                message, Utils.text(ScreenTexts.RETRY), R.drawable.ic_check, new MessageDialog.PositiveListener() {
            @Override
            public void onClick() {
                retry();
            }
        }, Utils.text(283), R.drawable.ic_exit, new MessageDialog.NegativeListener() {
            @Override
            public void onClick() {
                principal.finish();
            }
        });
    }

    // Loads again once the network is back (Principal.onDestroy drops a receiver still waiting)
    public void retryWhenOnline() {
        // A non-null connectionReceiver means a retry is already waiting, so repeated errors
        // register at most one receiver.
        if (principal.isFinishing() || principal.connectionReceiver != null)
            return;
        final ConnectionMonitor monitor = new ConnectionMonitor(principal);
        monitor.listener = new ConnectionMonitor.Listener() {
            @Override
            public void onDisconnected() {
            }

            @Override
            public void onConnected(boolean changeQuality) {
                // Unregistered on the first connection so one reconnect triggers one retry; the
                // field is cleared so a later error can wait again.
                monitor.context.unregisterReceiver(monitor.receiver);
                principal.connectionReceiver = null;
                retry();
            }
        };
        principal.connectionReceiver = monitor;
        principal.registerReceiver(monitor.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void retry() {
        // Both references and this listener are set before the thread starts, and the load runs
        // off the main thread.
        DataManager dataManager = new DataManager();
        dataManager.appRef = AppData.database.d("Aplicacion");
        dataManager.libraryRef = AppData.database.d("Library");
        dataManager.listener = this;
        new Thread(new DataLoader(dataManager)).start();
    }
}
