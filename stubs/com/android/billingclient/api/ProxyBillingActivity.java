// Stand-in for Play Billing's ProxyBillingActivity: starts the store's purchase screen (the
// BUY_INTENT PendingIntent) for a result, then broadcasts that result as PURCHASES_UPDATED to
// the app's billing client and finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import c.e.b.c.h.s.a_2;

public class ProxyBillingActivity extends Activity
{
    public static final int REQUEST_CODE = 100;
    private static final String TAG = "ProxyBillingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        a_2.a(TAG, "Launching the store's purchase screen.");
        try
        {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        }
        catch (IntentSender.SendIntentException e)
        {
            a_2.b(TAG, "The purchase screen could not be launched: " + e);
            report(6, null);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null)
            // Closed without an answer: cancelled by the user, or failed
            report(resultCode == RESULT_CANCELED ? 1 : 6, null);
        else
        {
            int code = a_2.d(extras, TAG);
            if (resultCode != RESULT_OK || code != 0)
                a_2.b(TAG, "Purchase screen closed with result " + resultCode + ", response code " + code);
            report(code, extras);
        }
        finish();
    }

    // PURCHASES_UPDATED to this app's receiver
    private void report(int responseCode, Bundle extras)
    {
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        update.setPackage(getPackageName());
        if (extras != null)
            update.putExtras(extras);
        update.putExtra("RESPONSE_CODE", responseCode);
        sendBroadcast(update);
    }
}
