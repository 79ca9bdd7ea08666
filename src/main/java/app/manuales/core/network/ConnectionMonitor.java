package app.manuales.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.manuales.core.Utils;

/**
 * Watches the device's network. The owner registers
 * {@link #receiver} for "android.net.conn.CONNECTIVITY_CHANGE" on {@link #context} and sets
 * {@link #listener}; it unregisters it when done.
 */
public class ConnectionMonitor
{
    public interface Listener
    {
        void onDisconnected();

        // changeQuality: the connection came back after a loss
        void onConnected(boolean changeQuality);
    }

    public Context context;
    public BroadcastReceiver receiver;
    public Listener listener;
    public boolean connectionLost = false;

    public ConnectionMonitor(Context context)
    {
        this.context = context;
        this.receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context ctx, Intent intent)
            {
                onNetworkChanged(isConnected(ctx));
            }
        };
    }

    public void onNetworkChanged(boolean connected)
    {
        if (!connected)
        {
            connectionLost = true;
            listener.onDisconnected();
        }
        else
        {
            boolean cameBack = connectionLost;
            connectionLost = false;
            listener.onConnected(cameBack);
        }
    }

    // Whether the active network is connected, using the app context
    public static boolean isConnected()
    {
        return isConnected(Utils.getAppContext());
    }

    public static boolean isConnected(Context ctx)
    {
        ConnectivityManager manager =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
